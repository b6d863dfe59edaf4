/*
 * Receives androidx Observer callbacks and sends them to one of nine kinds of target. Each
 * constructor stores a kind code from 0 to 8 together with the matching target. onChanged switches
 * on that code to cast both the target and the emitted value, then acts on them. The pairing fixed
 * at construction keeps those casts valid. Actions include updating fragment and view state,
 * starting a film purchase, opening a deepdive fragment, reposting data, and showing a category
 * indicator; kind 8 falls to the default branch.
 */
package view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.callbacks2.MusicDeepdiveViewModel2;
import app.payment.SubscriptionPromo;
import app.state2.ResourceState;
import app.tv.model.TvCategory;
import app.tv.ui.ProfileBalanceViewHolder;
import billing.PurchaseService;
import deeplink.IntentHolder;
import gender.GenderReceiver;
import tv.category.snippet.ChannelCategoryPresenter;
import user.UserProfile2;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.billing.api.FilmPurchaseRequest;
import ru.syreno.data.model.Gender;
import ru.syreno.data.model.deepdive.DeepdiveMusicMarkupItemModel;
import ru.syreno.data.model.deepdive.MusicDeepdiveFullScreenData;
import ru.syreno.domain.navigation.screens.MusicDeepdiveArgs;
import ru.syreno.domain.viewmodel.ExecFilmPaymentViewModel;
import ru.syreno.domain.viewmodel.UserProfileData;
import ru.syreno.tv.hd.presentation.user.BaseHdUserProfileFragment;
import ru.syreno.tv.presentation.nps.BaseNpsFragment;
import ru.syreno.tv.presentation.payment.BaseExecFilmPaymentFragment;
import ru.syreno.tv.presentation.payment.BaseSubscriptionProductDetailFragment;
import ru.syreno.tv.presentation.player.BasePlayerFragment;
import ru.syreno.tv.presentation.player.MusicDeepdiveFragment;
import ru.syreno.tv.presentation.player.NewPlayerControlsView;
import ru.syreno.tv.utils.ErrorViewsKt;
import ru.syreno.tv.utils.FragmentHost;
import ru.syreno.tv.utils.TvUtilsKt;
import ru.syreno.tv.utils.UiUtilsKt;
import ru.syreno.zeasn.tv.R;

public final class ObserverDispatcher2 implements Observer {
  /**
   * Picks the branch in onChanged; only the constructors set it, each to a different value.
   */
  public final int kind;

  /**
   * The object acted on, stored as Object and cast in onChanged to the type that matches kind; the
   * null checks in several branches throw if it is null.
   */
  public final Object target;

  /**
   * The emitted value is cast without a check to the type each branch expects, so a LiveData of
   * another type fails with ClassCastException.
   */
  @Override
  public final void onChanged(Object obj) {
    switch (this.kind) {
      // A null Gender is passed through to the receiver unchanged.
      case 0: ((GenderReceiver) this.target).setGender((Gender) obj); break;
      case 1: {
        BaseHdUserProfileFragment fragment = (BaseHdUserProfileFragment) this.target;
        UserProfileData.UpdaterButtonType updaterButton = (UserProfileData.UpdaterButtonType) obj;
        fragment.updateUpdaterButton(updaterButton);
        break;
      }
      case 2: {
        BaseNpsFragment fragment2 = (BaseNpsFragment) this.target;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(fragment2, "this$0");
        // The Boolean, possibly null, is handed to showOrClearMessage; when the fragment has no
        // host, nothing happens.
        FragmentHost fragmentHost = fragment2.getFragmentHost();
        if (fragmentHost != null) {
          ErrorViewsKt.showOrClearMessage(fragmentHost, bool, null);
        }
        break;
      }
      case 3: {
        BaseExecFilmPaymentFragment fragment3 = (BaseExecFilmPaymentFragment) this.target;
        FilmPurchaseRequest filmPurchaseRequest = (FilmPurchaseRequest) obj;
        int i3 = BaseExecFilmPaymentFragment.INITIAL_STATE;
        Objects.requireNonNull(fragment3);
        // A purchase starts only when a request was emitted and the view model provides a billing
        // service; otherwise the emission is ignored.
        if (filmPurchaseRequest != null) {
          PurchaseService purchaseService = ((ExecFilmPaymentViewModel) fragment3.getViewModel()).getInAppBilling();
          if (purchaseService != null) {
            // requireActivity throws IllegalStateException if the fragment is not attached, so
            // this must run while attached.
            FragmentActivity requireActivity = fragment3.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            purchaseService.purchase(filmPurchaseRequest, requireActivity);
            break;
          }
        }
        break;
      }
      case 4: {
        BaseSubscriptionProductDetailFragment fragment4 = (BaseSubscriptionProductDetailFragment) this.target;
        ResourceState resourceState = (ResourceState) obj;
        // A null state passes null as the loading flag here and null as the error below.
        ErrorViewsKt.showOrClearMessage((FragmentHost) fragment4.getFragmentHost(), resourceState == null ? null : Boolean.valueOf(resourceState.loading), null);
        // The lambda passed here calls loadPromo on the view model again.
        ErrorViewsKt.showExtendedError$default((FragmentHost) fragment4.getFragmentHost(), resourceState == null ? null : resourceState.error, null, null, null, () -> {
            fragment4.getViewModel().loadPromo();
            return kotlin.Unit.INSTANCE;
        }, null, null, null, false, 494);
        // Promo texts are applied only when the state holds non-null content.
        if (resourceState != null) {
          SubscriptionPromo subscriptionPromo = (SubscriptionPromo) resourceState.content;
          if (subscriptionPromo != null) {
            TextView textView2 = fragment4.getPurchaseTitleView();
            // The title, subtitle, subscription title and dock views must exist when content
            // arrives, or checkNotNull throws.
            Intrinsics.checkNotNull(textView2);
            UiUtilsKt.setTextOrHide(textView2, subscriptionPromo.texts.offerText, null);
            TextView textView3 = fragment4.getPurchaseSubtitleView();
            Intrinsics.checkNotNull(textView3);
            UiUtilsKt.setTextOrHide(textView3, subscriptionPromo.texts.offerSubtext, null);
            TextView textView4 = fragment4.getSubscriptionTitleView();
            Intrinsics.checkNotNull(textView4);
            textView4.setText(subscriptionPromo.texts.subscriptionTitle);
            // Each emission with content appends one new row per promo string to the dock; this
            // branch removes no rows.
            Iterator<String> iterator = subscriptionPromo.texts.promoList.iterator();
            while (iterator.hasNext()) {
              String str2 = iterator.next();
              LinearLayout linearLayout = fragment4.getSubscriptionPromosDock();
              Intrinsics.checkNotNull(linearLayout);
              // The row is added to the dock before its text view is filled.
              View view = UiUtilsKt.inflateLayout(linearLayout, R.layout.layout_subscription_promo_text, false);
              linearLayout.addView(view);
              ((TextView) view.findViewById(R.id.subscriptionPromoText)).setText(str2);
            }
          }
        }
        break;
      }
      case 5: {
        ProfileBalanceViewHolder profileBalanceViewHolder = (ProfileBalanceViewHolder) this.target;
        ResourceState resourceState2 = (ResourceState) obj;
        Intrinsics.checkNotNullParameter(profileBalanceViewHolder, "$presenter");
        // resourceState2 is dereferenced without a null check, so this observer needs non-null
        // states; with no profile, a null URL is passed along with the default avatar drawable.
        UserProfile2 userProfile = (UserProfile2) resourceState2.content;
        ImageView imageView = (ImageView) profileBalanceViewHolder.profileImageView;
        UiUtilsKt.loadImage(imageView, userProfile != null ? userProfile.getAvatarUrl() : null, R.drawable.ic_default_avatar);
        break;
      }
      case 6: {
        BasePlayerFragment fragment5 = (BasePlayerFragment) this.target;
        DeepdiveMusicMarkupItemModel deepdiveMusicMarkupItemModel = (DeepdiveMusicMarkupItemModel) obj;
        int i4 = BasePlayerFragment.defaultValue;
        NewPlayerControlsView newPlayerControlsView = fragment5.getControlsView();
        if (newPlayerControlsView != null) {
          // Controls are hidden only when a controls view is present.
          newPlayerControlsView.hideControls();
        }
        IntentHolder intentHolder = fragment5.initialDeepLinkProvider;
        if (intentHolder == null) {
          // initialDeepLinkProvider is a late-set property; reading it before it is set throws
          // UninitializedPropertyAccessException.
          Intrinsics.throwUninitializedPropertyAccessException("initialDeepLinkProvider");
          throw null;
        }
        // The stored intent is cleared before the deepdive screen is considered.
        intentHolder.setIntent(null);
        FragmentHost host = fragment5.fragmentHost();
        List<Fragment> fragments = host.getFragments();
        // z ends true only when the fragment list is not null and no fragment in it is both added
        // and tagged with MusicDeepdiveFragment's simple name. Example: a list holding an added
        // fragment with that tag gives false, so nothing opens; the same fragment not yet added
        // gives true.
        boolean z = false;
        if (fragments != null) {
          // true, если среди фрагментов нет добавленного MusicDeepdiveFragment
          boolean z2 = true;
          // The emptiness test only skips the loop; for an empty list z2 stays true, so a deepdive
          // fragment is added.
          if (true ^ fragments.isEmpty()) {
            Iterator<Fragment> it = fragments.iterator();
            while (it.hasNext()) {
              Fragment fragment = it.next();
              if (Intrinsics.areEqual(fragment.getTag(), MusicDeepdiveFragment.class.getSimpleName()) && fragment.isAdded()) {
                z2 = false;
                break;
              }
            }
          }
          if (z2) {
            z = true;
          }
        }
        if (z) {
          // The emitted markup item is wrapped in MusicDeepdiveArgs as the new fragment's
          // argument.
          host.addFragment(TvUtilsKt.createFragment(MusicDeepdiveFragment.class, new Object[]{new MusicDeepdiveArgs(deepdiveMusicMarkupItemModel)}));
          break;
        }
        break;
      }
      case 7: {
        MusicDeepdiveViewModel2 musicDeepdiveViewModel2 = (MusicDeepdiveViewModel2) this.target;
        MusicDeepdiveFullScreenData musicDeepdiveFullScreenData = (MusicDeepdiveFullScreenData) obj;
        Objects.requireNonNull(musicDeepdiveViewModel2);
        // A null payload throws here, so nothing is posted.
        Intrinsics.checkNotNullParameter(musicDeepdiveFullScreenData, "fullScreenData");
        musicDeepdiveViewModel2.deepdiveData.postValue(musicDeepdiveFullScreenData);
        break;
      }
      default: {
        // Reached for kind 8 and for any code without its own case.
        final ChannelCategoryPresenter.CategoryViewHolder categoryViewHolder = (ChannelCategoryPresenter.CategoryViewHolder) this.target;
        TvCategory tvCategory = (TvCategory) obj;
        int i5 = ChannelCategoryPresenter.CategoryViewHolder.defaultValue;
        Intrinsics.checkNotNullParameter(categoryViewHolder, "this$0");
        View indicatorView = categoryViewHolder.indicator;
        Intrinsics.checkNotNullExpressionValue(indicatorView, "indicator");
        TvCategory current = (TvCategory) categoryViewHolder.item;
        boolean z3 = true;
        // The indicator is visible (z3 true) when the holder's item id equals the emitted id,
        // where a missing category counts as null. When they differ, it stays visible only if the
        // emission is null and the held item has id -1. Example: held 5, emitted 5 gives visible;
        // held -1, emitted null gives visible; held 5, emitted null gives hidden; held null,
        // emitted null gives visible because both sides are null.
        if (!Intrinsics.areEqual(current == null ? null : Integer.valueOf(current.id), tvCategory != null ? Integer.valueOf(tvCategory.id) : null)) {
          if (tvCategory == null) {
            TvCategory previous = (TvCategory) categoryViewHolder.item;
            if (previous == null || previous.id != -1) {
              z3 = false;
            }
          } else {
            z3 = false;
          }
        }
        UiUtilsKt.setVisibleOrInvisible(indicatorView, z3);
        break;
      }
    }
  }

  /**
   * Each constructor pairs one target type with its kind: 0 gender receiver, 1 profile fragment, 2
   * NPS fragment, 3 film payment fragment, 4 subscription detail fragment, 5 balance holder, 6
   * player fragment, 7 deepdive view model, 8 category holder.
   */
  public ObserverDispatcher2(ProfileBalanceViewHolder profileBalanceViewHolder) {
    this.kind = 5;
    this.target = profileBalanceViewHolder;
  }

  public ObserverDispatcher2(MusicDeepdiveViewModel2 musicDeepdiveViewModel2) {
    this.kind = 7;
    this.target = musicDeepdiveViewModel2;
  }

  public ObserverDispatcher2(GenderReceiver genderReceiver) {
    this.kind = 0;
    this.target = genderReceiver;
  }

  public ObserverDispatcher2(BaseHdUserProfileFragment baseHdUserProfileFragment) {
    this.kind = 1;
    this.target = baseHdUserProfileFragment;
  }

  public ObserverDispatcher2(BaseNpsFragment baseNpsFragment) {
    this.kind = 2;
    this.target = baseNpsFragment;
  }

  public ObserverDispatcher2(BaseExecFilmPaymentFragment baseExecFilmPaymentFragment) {
    this.kind = 3;
    this.target = baseExecFilmPaymentFragment;
  }

  public ObserverDispatcher2(BaseSubscriptionProductDetailFragment baseSubscriptionProductDetailFragment) {
    this.kind = 4;
    this.target = baseSubscriptionProductDetailFragment;
  }

  public ObserverDispatcher2(BasePlayerFragment basePlayerFragment) {
    this.kind = 6;
    this.target = basePlayerFragment;
  }

  public ObserverDispatcher2(ChannelCategoryPresenter.CategoryViewHolder categoryViewHolder) {
    this.kind = 8;
    this.target = categoryViewHolder;
  }
}
