/*
 * Dispatches LiveData values to 29 different screens, view models, presenters and view holders
 * through a single androidx Observer, choosing the handling by the id that its constructor stores.
 * Each constructor accepts one kind of target and fixes the matching id, so an instance always
 * pairs one target type with one branch. When a value arrives, onChanged switches on id, casts the
 * stored target and the new value to the types that branch expects, and pushes the value into the
 * target by updating views, calling one of its methods or posting derived state. No branch keeps
 * state of its own between calls; anything that must persist is written back into the target.
 */
package observers;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.functions2.BillingClientWrapper;
import app.functions2.BillingRepository;
import app.functions2.PurchaseVerifier;

import sport.snippet.LiveChannelPresenter;

import com.android.billingclient.api.BillingFlowParams;
import com.yandex.passport.internal.ui.domik.track.TrackFragment;
import com.yandex.passport.internal.ui.domik.DomikActivity;
import com.yandex.passport.internal.ui.domik.captcha.CaptchaFragment;
import com.yandex.passport.a.u.i.login.DomikLoginFragment;

import app.util.TextCursorController;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;

import listener.TextUpdateListener;

import app.android.res.MutableLiveState;

import kotlin.jvm.functions.Function1;

import app.callbacks2.StartupInfo;
import app.callbacks2.UiState;

import app.music.content.MusicSdkConnector;
import app.music.content.StateMediator;

import profilecard.ContentViewHolder;

import app.tv.model.TvProgram;

import app.state2.ResourceState;
import app.state2.StateLiveDataHelper;

import ru.syreno.billing.model.google.GooglePayActivity;
import ru.syreno.data.model.user.UserSubprofile;
import ru.syreno.domain.model.PromoblockItem;
import ru.syreno.domain.viewmodel.HdHomeViewModel;
import ru.syreno.domain.viewmodel.MusicDeepdiveViewModel;
import ru.syreno.domain.viewmodel.UserProfileData;
import ru.syreno.domain.viewmodel.music.HdMusicCatalogViewModel;
import ru.syreno.tv.hd.presentation.base.view.header.CollapsingHeaderView;
import ru.syreno.tv.hd.presentation.child.profile.HdChildProfileUtilsKt;
import ru.syreno.tv.hd.presentation.child.profile.name.HdChildProfileNamePresenter;
import ru.syreno.tv.hd.presentation.filmography.FilmographyFragment;
import ru.syreno.tv.hd.presentation.home.HdHomeFragment;
import ru.syreno.tv.hd.presentation.selection.SelectionFragment;
import ru.syreno.tv.hd.presentation.selectionwindow.view.snippet.PromoblockSnippetPresenter;
import ru.syreno.tv.hd.presentation.user.BaseHdSelectUserProfileFragment;
import ru.syreno.tv.hd.presentation.user.BaseHdUserProfileFragment;
import ru.syreno.tv.presentation.base.view.BaseButtonsGroup;
import ru.syreno.tv.presentation.base.view.LoadingButton;
import ru.syreno.tv.presentation.deeplink.DeepLinkRouterActivity;
import ru.syreno.tv.presentation.deeplink.DeepLinkRouterRenderUiState;
import ru.syreno.tv.presentation.inappupdate.UpdateLoadingActivity;
import ru.syreno.tv.presentation.payment.BaseBasePaymentActivity;
import ru.syreno.tv.presentation.payment.BaseFilmPaymentSuccessDialogActivity;
import ru.syreno.tv.presentation.player.BaseContentPlayerActivity;
import ru.syreno.tv.presentation.player.MusicDeepdiveFragment;
import ru.syreno.tv.presentation.subscriptionpromocode.InputSubscriptionPromocodeFragment;
import ru.syreno.tv.presentation.tv.view.programlist.TvProgramViewPresenter;
import ru.syreno.tv.presentation.vote.BaseVoteFragment;
import ru.syreno.tv.utils.ErrorViewsKt;
import ru.syreno.tv.utils.FormatUtilsKt;
import ru.syreno.tv.utils.FragmentHost;
import ru.syreno.tv.utils.UiUtilsKt;
import ru.syreno.tv.utils.ViewGroupIterator;
import ru.syreno.zeasn.tv.R;

import app.content.HdSelectionHeader;

import app.subprofile.HdSelectUserSubprofileFragment;

import time.Clock;

import user.Subscription2;
import user.UserProfile2;
import user.UserSubscriptionDetails;

import app.vote.HdContentVoteFragment;

public final class ObserverDispatcher2 implements Observer {
    /**
     * Selects the switch branch in onChanged. Values 0 to 27 each have their own case. Value 28 is
     * set only by the TvProgramViewPresenter constructor and is handled by the default branch.
     */
    public final int id;
    /**
     * Kept as Object and cast inside the chosen branch, so its runtime type must match the id or
     * the cast throws ClassCastException. Both fields are final and set only by the constructors,
     * which keep the two in step.
     */
    public final Object target;

    /**
     * Runs exactly one branch per delivery and returns from inside it; no case falls through into
     * the next. Branches treat a null value differently. Cases 13, 15, 23, 25 and 27 and the
     * default branch unbox or dereference the value without a check, so they need a non-null
     * value. Most other branches skip their work on null.
     */
    @Override
    public final void onChanged(Object newValue) {
        int selector = id;
        // Scratch locals are reset on every call, and each is read only by the branches that need
        // it: flag by 17 and 25, error by 9 and 20, combined by 6, loadingVisible by 21,
        // subscriptionText by 17 and avatarUrl by 23. The starting value is the result a branch
        // keeps when none of its conditions overrides it.
        boolean flag = false;
        Throwable error = null;
        Object combined = null;
        boolean loadingVisible = true;
        String subscriptionText = null;
        String avatarUrl = null;
        switch (selector) {
            // Cases 0 to 3 pass the value straight to a method of the target and make no checks of
            // their own.
            case 0:
                CaptchaFragment.forwardCaptchaBitmap((CaptchaFragment) target, (Bitmap) newValue);
                return;
            case 1:
                ((TrackFragment) target).onStateChanged((Boolean) newValue);
                return;
            case 2:
                DomikLoginFragment.forwardSocialVisibility((DomikLoginFragment) target, (Boolean) newValue);
                return;
            case 3:
                DomikActivity.p((DomikActivity) target, (Boolean) newValue);
                return;
            case 4:
                // Starts a purchase on this activity using the delivered BillingFlowParams. If the
                // verifier has no repository, or the repository has no billing client, the value
                // is dropped without any error. A purchase requested before the client exists is
                // therefore not replayed by this observer.
                GooglePayActivity googlePayActivity = (GooglePayActivity) target;
                BillingFlowParams purchaseParams = (BillingFlowParams) newValue;
                int defaultFlags = GooglePayActivity.DEFAULT_FLAGS;
                // Throws at once if the stored target is null. The same guard appears in several
                // later branches.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(googlePayActivity, "this$0");
            {
                BillingRepository billingRepository = PurchaseVerifier.verifierInstance;
                if (billingRepository != null) {
                    BillingClientWrapper billingClient = billingRepository.getBillingClient();
                    if (billingClient != null) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(purchaseParams, "it");
                        // The activity is passed to launchBillingFlow as the screen from which the
                        // billing UI is launched.
                        billingClient.billingClient.launchBillingFlow(googlePayActivity, purchaseParams);
                        return;
                    }
                    return;
                }
                return;
            }
            case 5:
                StateMediator stateMediator = (StateMediator) target;
                MusicSdkConnector.ConnectState.ConnectError connectError = (MusicSdkConnector.ConnectState.ConnectError) newValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stateMediator, "this$0");
            {
                // combineState merges the connect error with the mediator's current state, and the
                // result replaces the mediator's own value, so anything observing the mediator
                // sees the merged state.
                stateMediator.setValue(StateMediator.combineState(stateMediator, connectError, null, 2));
                return;
            }
            case 6:
                // The target holds the latest value from each of two sources, in first and second,
                // and this observer feeds second.
                MutableLiveState mutableLiveState = (MutableLiveState) target;
                int liveStateDefault = MutableLiveState.DEFAULT_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableLiveState, "this$0");
                // A value equal to the stored second is ignored entirely, so repeated deliveries
                // publish nothing. A different value is stored even when it is null. For example,
                // with first = 5, a new value "a" sets Pair(5, "a"). A following null clears
                // second and sets nothing, and the last published pair stays as the target's
                // value.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(mutableLiveState.second, newValue)) {
                    mutableLiveState.second = newValue;
                    Object firstValue = mutableLiveState.first;
                    // A pair is only published once both sources have a value
                    if (firstValue != null && newValue != null) {
                        combined = new Pair(firstValue, newValue);
                    }
                    if (combined != null) {
                        mutableLiveState.setValue(combined);
                        return;
                    }
                    return;
                }
                return;
            case 7:
                HdHomeViewModel hdHomeViewModel = (HdHomeViewModel) target;
                UserSubprofile userSubprofile = (UserSubprofile) newValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hdHomeViewModel, "this$0");
                // The selected subprofile goes to the view model's subprofile manager unchanged,
                // with no null check here.
                hdHomeViewModel.subProfileManager.onSubprofileChanged(userSubprofile);
                return;
            case 8:
                HdMusicCatalogViewModel hdMusicCatalogViewModel = (HdMusicCatalogViewModel) target;
                MusicSdkConnector.ConnectState connectState = (MusicSdkConnector.ConnectState) newValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hdMusicCatalogViewModel, "this$0");
                // A null connect state is ignored. Otherwise the state's message is first reported
                // to the catalog statistics, and then the state is wrapped in MusicGlobalException
                // and posted as an error on catalogState.
                if (connectState != null) {
                    hdMusicCatalogViewModel.musicCatalogStat.sendErrorView(connectState.message);
                    StateLiveDataHelper.postError(hdMusicCatalogViewModel.catalogState, new HdMusicCatalogViewModel.MusicGlobalException(connectState));
                    return;
                }
                return;
            case 9:
                // The subprofile fragment is handled through its base type. Loading, error and
                // content are applied in that order: the loading flag, or null with no state, goes
                // to showOrClearMessage, and the error, or null, goes to showExtendedError. Only a
                // non-null Pair in the content reaches onDataLoaded.
                BaseHdSelectUserProfileFragment selectUserProfileFragment = (HdSelectUserSubprofileFragment) target;
                ResourceState subprofilesState = (ResourceState) newValue;
                int defaultSelection = HdSelectUserSubprofileFragment.DEFAULT_SELECTION;
                ErrorViewsKt.showOrClearMessage(selectUserProfileFragment.getFragmentHost(), subprofilesState == null ? null : Boolean.valueOf(subprofilesState.loading), null);
                FragmentHost fragmentHost = selectUserProfileFragment.getFragmentHost();
                if (subprofilesState != null) {
                    error = subprofilesState.error;
                }
                // Each set bit in the mask makes showExtendedError use that parameter's default
                // instead of the argument given. In 510 only bit 0 is clear, so of the leading
                // parameters only the error is taken from this call. The final false is outside
                // the mask bits, so it is also passed through.
                ErrorViewsKt.showExtendedError$default(fragmentHost, error, null, null, null, null, null, null, null, false, 510);
                if (subprofilesState != null) {
                    // The content is cast to Pair without a type check. Its first element is read
                    // as the UserProfile2 and its second as the list of subprofiles.
                    Pair pair = (Pair) subprofilesState.content;
                    if (pair != null) {
                        selectUserProfileFragment.onDataLoaded((UserProfile2) pair.getFirst(), (List) pair.getSecond());
                        return;
                    }
                    return;
                }
                return;
            case 10:
                ((TextUpdateListener) target).onTextChanged((String) newValue);
                return;
            case 11:
                HdChildProfileNamePresenter hdChildProfileNamePresenter = (HdChildProfileNamePresenter) target;
                String childAvatarUrl = (String) newValue;
                // If the presenter's avatar view is not set yet, the URL is dropped, and this
                // observer does not apply it later.
                ImageView childAvatarView = hdChildProfileNamePresenter.avatarView;
                if (childAvatarView != null) {
                    HdChildProfileUtilsKt.loadAvatar(childAvatarView, childAvatarUrl);
                    return;
                }
                return;
            case 12:
                FilmographyFragment filmographyFragment = (FilmographyFragment) target;
                HdSelectionHeader filmographyHeader = (HdSelectionHeader) newValue;
                // requireNonNull throws if the fragment is null. A null header, or a header view
                // that does not exist yet, leaves the header untouched. Otherwise the title and
                // poster icon are set together. Case 14 repeats the same logic for
                // SelectionFragment.
                Objects.requireNonNull(filmographyFragment);
                if (filmographyHeader != null) {
                    CollapsingHeaderView filmographyHeaderView = filmographyFragment.header;
                    if (filmographyHeaderView != null) {
                        filmographyHeaderView.setTitle(filmographyHeader.title);
                        filmographyHeaderView.setIconDrawable(filmographyHeader.poster);
                        return;
                    }
                    return;
                }
                return;
            case 13:
                HdHomeFragment hdHomeFragment = (HdHomeFragment) target;
                // Unboxing the Boolean means a null value throws here.
                boolean homeLoading = (Boolean) newValue;
                ProgressBar progressBar = hdHomeFragment.loaderView;
                if (progressBar != null) {
                    UiUtilsKt.setVisible(progressBar, homeLoading);
                    return;
                } else {
                    // An unset loader view means a Kotlin lateinit property was read before it was
                    // assigned. The named exception is thrown, so the throw null that follows is
                    // never reached. The same pattern recurs in cases 17, 21 and 22.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("loaderProgressBar");
                    throw null;
                }
            case 14:
                SelectionFragment selectionFragment = (SelectionFragment) target;
                HdSelectionHeader selectionHeader = (HdSelectionHeader) newValue;
                Objects.requireNonNull(selectionFragment);
                if (selectionHeader != null) {
                    CollapsingHeaderView selectionHeaderView = selectionFragment.header;
                    if (selectionHeaderView != null) {
                        selectionHeaderView.setTitle(selectionHeader.title);
                        selectionHeaderView.setIconDrawable(selectionHeader.poster);
                        return;
                    }
                    return;
                }
                return;
            case 15:
                View headerView = (View) target;
                boolean headerVisible = (Boolean) newValue;
                // The captured header view is toggled by the delivered boolean. A null value fails
                // when it is unboxed.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(headerView, "$headerView");
                UiUtilsKt.setVisibleOrInvisible(headerView, headerVisible);
                return;
            case 16:
                PromoblockSnippetPresenter.ViewHolder viewHolder = (PromoblockSnippetPresenter.ViewHolder) target;
                PromoblockItem.HeaderType headerType = (PromoblockItem.HeaderType) newValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                // The new header type is applied to the current item straight away only if an item
                // is bound. It is then stored as currentHeaderType in every case, including when
                // no item is bound yet. Binding happens before the store.
                PromoblockItem promoblockItem = viewHolder.item;
                if (promoblockItem != null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(headerType, "headerType");
                    viewHolder.bind(promoblockItem, headerType);
                }
                // This check throws on a null header type even when no item is bound, so this
                // branch needs a non-null value.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(headerType, "headerType");
                viewHolder.currentHeaderType = headerType;
                return;
            case 17:
                BaseHdUserProfileFragment baseHdUserProfileFragment = (BaseHdUserProfileFragment) target;
                ResourceState profileState = (ResourceState) newValue;
                // The user data group is shown only when the state is neither loading nor failed.
                // A null state counts as neither: the loading test is false and the error is null,
                // so flag becomes true and the group is visible. A loading state or a state with
                // an error hides the group. If the group view is unset, this step is skipped.
                ViewGroup contentContainer = baseHdUserProfileFragment.userDataGroup;
                if (contentContainer != null) {
                    if (!(profileState != null && profileState.loading) && (profileState == null ? null : profileState.error) == null) {
                        flag = true;
                    }
                    UiUtilsKt.setVisible(contentContainer, flag);
                }
                // The host is fetched again for each call. It first receives the loading flag and
                // then the error, and the error's action calls refreshProfile on the view model.
                // Mask 494 differs from 510 only in bit 4, so the retry lambda passed in that
                // position is used instead of the default.
                ErrorViewsKt.showOrClearMessage((FragmentHost) baseHdUserProfileFragment.fragmentHost.getValue(), profileState == null ? null : Boolean.valueOf(profileState.loading), null);
                ErrorViewsKt.showExtendedError$default((FragmentHost) baseHdUserProfileFragment.fragmentHost.getValue(), profileState == null ? null : profileState.error, null, null, null, () -> {
                    baseHdUserProfileFragment.getViewModel().refreshProfile();
                    return kotlin.Unit.INSTANCE;
                }, null, null, null, false, 494);
                // With no state or no content, the branch stops after the visibility and error
                // handling above. The profile views are filled only from content.
                if (profileState != null) {
                    UserProfileData userProfileData = (UserProfileData) profileState.content;
                    if (userProfileData != null) {
                        // The avatar, name and info views are lateinit. Each missing one throws
                        // before the views after it are touched. The avatar image is given
                        // ic_default_avatar as its default drawable.
                        ImageView profileAvatarView = baseHdUserProfileFragment.avatarImage;
                        if (profileAvatarView != null) {
                            UiUtilsKt.loadImage(profileAvatarView, userProfileData.getUserProfile().getAvatarUrl(), R.drawable.ic_default_avatar);
                            TextView nameView = baseHdUserProfileFragment.nameView;
                            if (nameView != null) {
                                UserProfile2 userProfile = userProfileData.getUserProfile();
                                Context requireContext = baseHdUserProfileFragment.requireContext();
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                                // formatUserName needs a Context, so requireContext throws if the
                                // fragment is not attached.
                                nameView.setText(UiUtilsKt.formatUserName(userProfile, requireContext));
                                TextView profileInfo = baseHdUserProfileFragment.infoView;
                                if (profileInfo != null) {
                                    Subscription2 subscription = userProfileData.getUserSubscriptionHolder();
                                    // The double negation keeps the holder only when isEmpty() is
                                    // false, so an empty subscription counts as none.
                                    if (!(true ^ subscription.isEmpty())) {
                                        subscription = null;
                                    }
                                    if (subscription != null) {
                                        // A UserSubscriptionDetails with a title produces
                                        // subscription_template with that title filled in. Any
                                        // other non-empty subscription, including details whose
                                        // title is null, produces the plain subscription string.
                                        // With no subscription, subscriptionText stays null and
                                        // setTextOrHide receives null.
                                        UserSubscriptionDetails userSubscriptionDetails = subscription instanceof UserSubscriptionDetails ? (UserSubscriptionDetails) subscription : null;
                                        String title = userSubscriptionDetails != null ? userSubscriptionDetails.getTitle() : null;
                                        String templatedLabel = title != null ? baseHdUserProfileFragment.getString(R.string.subscription_template, title) : null;
                                        String subscriptionLabel = templatedLabel == null ? baseHdUserProfileFragment.getString(R.string.subscription) : templatedLabel;
                                        if (subscriptionLabel != null) {
                                            subscriptionText = subscriptionLabel;
                                        }
                                    }
                                    UiUtilsKt.setTextOrHide(profileInfo, subscriptionText, null);
                                    // The buttons are rebuilt from the wallet and the updater
                                    // button type before the children are walked, so the loop
                                    // below walks the buttons that were just set.
                                    baseHdUserProfileFragment.actionButtonsGroup.setButtons(baseHdUserProfileFragment.buildButtons(userProfileData.getWallet(), userProfileData.getUpdaterButtonType()), null, -1);
                                    Iterable<View> buttonViews = UiUtilsKt.getChildren(baseHdUserProfileFragment.actionButtonsGroup);
                                    if (buttonViews != null) {
                                        // The iterator from getChildren is cast to
                                        // ViewGroupIterator. Every child gets the same action key
                                        // listener, and the branch returns when the children run
                                        // out. A null children result ends the branch without
                                        // setting any listener.
                                        Iterator buttonIterator = buttonViews.iterator();
                                        while (true) {
                                            ViewGroupIterator viewGroupIterator = (ViewGroupIterator) buttonIterator;
                                            if (!viewGroupIterator.hasNext()) {
                                                return;
                                            }
                                            ((View) viewGroupIterator.next()).setOnKeyListener(baseHdUserProfileFragment.getActionKeyListener());
                                        }
                                    } else {
                                        return;
                                    }
                                } else {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("profileInfo");
                                    throw null;
                                }
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("nameView");
                                throw null;
                            }
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("avatarView");
                            throw null;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 18:
                // The vote fragment is handled through BaseVoteFragment. When a rating is present,
                // the rating bar takes focus and shows the value. When the rating is null, focus
                // moves to the action view and the rating bar is left as it was.
                BaseVoteFragment baseVoteFragment = (HdContentVoteFragment) target;
                Float rating = (Float) newValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseVoteFragment, "this$0");
                if (rating != null) {
                    baseVoteFragment.getRatingBar().requestFocus();
                    baseVoteFragment.getRatingBar().setRating(rating.floatValue());
                    return;
                } else {
                    baseVoteFragment.getActionView().requestFocus();
                    return;
                }
            case 19:
                // Acts as a plain adapter: the captured function receives every value unchanged,
                // including null.
                Function1 onChangedCallback = (Function1) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onChangedCallback, "$onChanged");
                onChangedCallback.invoke(newValue);
                return;
            case 20:
                // Follows the same loading, error and content order as case 9, on the router
                // activity's host. The retry action is a DeepLinkRouterRenderUiState built around
                // the activity and passed as its invoke method. Only non-null StartupInfo content
                // reaches handleStartupInfo.
                DeepLinkRouterActivity deepLinkRouterActivity = (DeepLinkRouterActivity) target;
                ResourceState startupState = (ResourceState) newValue;
                ErrorViewsKt.showOrClearMessage(deepLinkRouterActivity.getFragmentHost(), startupState == null ? null : Boolean.valueOf(startupState.loading), null);
                FragmentHost routerFragmentHost = deepLinkRouterActivity.getFragmentHost();
                if (startupState != null) {
                    error = startupState.error;
                }
                ErrorViewsKt.showExtendedError$default(routerFragmentHost, error, null, null, null, ((kotlin.jvm.functions.Function0<kotlin.Unit>) new DeepLinkRouterRenderUiState(deepLinkRouterActivity))::invoke, null, null, null, false, 494);
                if (startupState != null) {
                    StartupInfo startupInfo = (StartupInfo) startupState.content;
                    if (startupInfo != null) {
                        deepLinkRouterActivity.getViewModel().handleStartupInfo(startupInfo);
                        return;
                    }
                    return;
                }
                return;
            case 21:
                // Only a Loading state writes the progress text and the bar value. The visibility
                // block after the if runs for every state. Its progress figure is used twice: in
                // the label and as the bar position.
                UpdateLoadingActivity updateLoadingActivity = (UpdateLoadingActivity) target;
                UiState uiState = (UiState) newValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updateLoadingActivity, "this$0");
                if (uiState instanceof UiState.Loading) {
                    TextView progressTextView = updateLoadingActivity.progressText;
                    if (progressTextView != null) {
                        int progress = ((UiState.Loading) uiState).progress;
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                        spannableStringBuilder.append((CharSequence) updateLoadingActivity.getLoadingProgressPrefix());
                        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the prefix span does not grow
                        // over the number. The prefix gets the Regular style, and the number with
                        // its percent sign gets the Medium style. For example, with a 9-character
                        // prefix and progress 42, the Regular span covers 0 to 9 and the Medium
                        // span covers 9 to 12 over "42%".
                        spannableStringBuilder.setSpan(new TextAppearanceSpan(updateLoadingActivity, R.style.HdTextAppearance_ForceUpdate_Progress_Regular), 0, spannableStringBuilder.length(), 33);
                        int length = spannableStringBuilder.length();
                        spannableStringBuilder.append((CharSequence) String.valueOf(progress));
                        spannableStringBuilder.append('%');
                        // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE. The Medium span starts at
                        // the saved prefix length and ends at the builder's current end, so it
                        // covers exactly the digits and the percent sign.
                        spannableStringBuilder.setSpan(new TextAppearanceSpan(updateLoadingActivity, R.style.HdTextAppearance_ForceUpdate_Progress_Medium), length, spannableStringBuilder.length(), 18);
                        progressTextView.setText(spannableStringBuilder);
                        // The two-argument setProgress, which animates the change, exists only
                        // from API level 24. Older devices set the same value without animation.
                        if (Build.VERSION.SDK_INT >= 24) {
                            ProgressBar animatedProgressBar = updateLoadingActivity.progressBar;
                            if (animatedProgressBar != null) {
                                animatedProgressBar.setProgress(((UiState.Loading) uiState).progress, true);
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                                throw null;
                            }
                        } else {
                            ProgressBar plainProgressBar = updateLoadingActivity.progressBar;
                            if (plainProgressBar != null) {
                                plainProgressBar.setProgress(((UiState.Loading) uiState).progress);
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                                throw null;
                            }
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("progressText");
                        throw null;
                    }
                } else {
                    // Only a Loading state shows the title, bar and progress text. Every other
                    // state hides all three with GONE.
                    loadingVisible = false;
                }
                // The title, bar and text views are checked in that order. If any lateinit view is
                // unset, its exception is thrown, and the views after it keep their previous
                // visibility.
                View loadingTitle = updateLoadingActivity.loadingTitle;
                if (loadingTitle != null) {
                    loadingTitle.setVisibility(loadingVisible ? View.VISIBLE : View.GONE);
                    ProgressBar updateProgressBar = updateLoadingActivity.progressBar;
                    if (updateProgressBar != null) {
                        updateProgressBar.setVisibility(loadingVisible ? View.VISIBLE : View.GONE);
                        TextView updateProgressText = updateLoadingActivity.progressText;
                        if (updateProgressText != null) {
                            updateProgressText.setVisibility(loadingVisible ? View.VISIBLE : View.GONE);
                            // The error message and the action group appear only for Idle. A
                            // Loading state hides them. So a state that is neither Loading nor
                            // Idle hides all five views, and no state shows both groups at once.
                            boolean errorVisible = uiState instanceof UiState.Idle;
                            View errorMessage = updateLoadingActivity.errorMessage;
                            if (errorMessage != null) {
                                errorMessage.setVisibility(errorVisible ? View.VISIBLE : View.GONE);
                                View actionsGroup = updateLoadingActivity.actionsGroup;
                                if (actionsGroup != null) {
                                    actionsGroup.setVisibility(errorVisible ? View.VISIBLE : View.GONE);
                                    return;
                                } else {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("actionsGroup");
                                    throw null;
                                }
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("errorMessageTextView");
                                throw null;
                            }
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("progressText");
                            throw null;
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("titleTextView");
                    throw null;
                }
            case 22:
                // Applies the loading flag first, then the error with its retry, then the content.
                BaseBasePaymentActivity baseBasePaymentActivity = (BaseBasePaymentActivity) target;
                ResourceState paymentState = (ResourceState) newValue;
                int defaultFlag = BaseBasePaymentActivity.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseBasePaymentActivity, "this$0");
                ErrorViewsKt.showOrClearMessage(baseBasePaymentActivity.getFragmentHost(), paymentState == null ? null : Boolean.valueOf(paymentState.loading), null);
                // The error's button retries the purchase data load.
                ErrorViewsKt.showExtendedError$default(baseBasePaymentActivity.getFragmentHost(), paymentState == null ? null : paymentState.error, null, null, null, (kotlin.jvm.functions.Function0<kotlin.Unit>) () -> {
                    baseBasePaymentActivity.getViewModel().loadPurchaseData();
                    return kotlin.Unit.INSTANCE;
                }, null, null, null, false, 494);
                Object paymentData = paymentState == null ? null : paymentState.content;
                // rendered is null exactly when there is no content, whether because the state is
                // null or its content is null. In that case the second block hides the dock. When
                // content exists, the dock is shown and renderState receives the content converted
                // by both toPayment and toPaymentRequest.
                kotlin.Unit rendered;
                if (paymentData == null) {
                    rendered = null;
                } else {
                    View paymentDock = baseBasePaymentActivity.paymentDock;
                    if (paymentDock != null) {
                        UiUtilsKt.setVisibleOrInvisible(paymentDock, true);
                        baseBasePaymentActivity.renderState(baseBasePaymentActivity.toPayment(paymentData), baseBasePaymentActivity.toPaymentRequest(paymentData));
                        rendered = kotlin.Unit.INSTANCE;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("paymentDock");
                        throw null;
                    }
                }
                if (rendered == null) {
                    View hiddenPaymentDock = baseBasePaymentActivity.paymentDock;
                    if (hiddenPaymentDock != null) {
                        UiUtilsKt.setVisibleOrInvisible(hiddenPaymentDock, false);
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("paymentDock");
                        throw null;
                    }
                }
                return;
            case 23:
                ContentViewHolder contentViewHolder = (ContentViewHolder) target;
                // The state is dereferenced without a check, so a null value throws. A null
                // profile in the content leaves avatarUrl null, and loadImage is then given only
                // the default avatar drawable.
                ResourceState avatarState = (ResourceState) newValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentViewHolder, "$presenter");
                UserProfile2 successProfile = (UserProfile2) avatarState.content;
                ImageView successAvatarView = (ImageView) contentViewHolder.watchButton;
                if (successProfile != null) {
                    avatarUrl = successProfile.getAvatarUrl();
                }
                UiUtilsKt.loadImage(successAvatarView, avatarUrl, R.drawable.ic_default_avatar);
                return;
            case 24:
                ((BaseContentPlayerActivity) target).renderState((ResourceState) newValue);
                return;
            case 25:
                // Every button write goes through the fragment's getters and is skipped when a
                // getter returns null. A track already in the playlist switches the add button to
                // the remove text and the block icon. Otherwise the button shows the add text and
                // the filled add icon.
                MusicDeepdiveFragment musicDeepdiveFragment = (MusicDeepdiveFragment) target;
                MusicDeepdiveViewModel.MusicDeepdiveButtonsState buttonsState = (MusicDeepdiveViewModel.MusicDeepdiveButtonsState) newValue;
                int initialIndex = MusicDeepdiveFragment.INITIAL_INDEX;
                Objects.requireNonNull(musicDeepdiveFragment);
                if (buttonsState.isTrackAddedToPlaylist()) {
                    LoadingButton removeTextButton = musicDeepdiveFragment.getAddToPlaylistButton();
                    if (removeTextButton != null) {
                        removeTextButton.setText(R.string.music_deepdive_remove_from_playlist);
                    }
                    LoadingButton removeIconButton = musicDeepdiveFragment.getAddToPlaylistButton();
                    if (removeIconButton != null) {
                        removeIconButton.setIcon(R.drawable.ic_block);
                    }
                } else {
                    LoadingButton addTextButton = musicDeepdiveFragment.getAddToPlaylistButton();
                    if (addTextButton != null) {
                        addTextButton.setText(R.string.music_deepdive_add_to_playlist);
                    }
                    LoadingButton addIconButton = musicDeepdiveFragment.getAddToPlaylistButton();
                    if (addIconButton != null) {
                        addIconButton.setIcon(R.drawable.ic_add_filled);
                    }
                }
                // Each button's visibility and loading indicator are copied directly from the
                // matching flags in the state.
                LoadingButton openVisibilityButton = musicDeepdiveFragment.getOpenInPhoneButton();
                if (openVisibilityButton != null) {
                    UiUtilsKt.setVisible(openVisibilityButton, buttonsState.isButtonOpenInPhoneVisible());
                }
                LoadingButton openLoadingButton = musicDeepdiveFragment.getOpenInPhoneButton();
                if (openLoadingButton != null) {
                    openLoadingButton.setLoading(buttonsState.isButtonOpenInPhoneShowLoading());
                }
                LoadingButton addVisibilityButton = musicDeepdiveFragment.getAddToPlaylistButton();
                if (addVisibilityButton != null) {
                    UiUtilsKt.setVisible(addVisibilityButton, buttonsState.isButtonAddToPlaylistVisible());
                }
                LoadingButton addLoadingButton = musicDeepdiveFragment.getAddToPlaylistButton();
                if (addLoadingButton != null) {
                    addLoadingButton.setLoading(buttonsState.isButtonAddToPlaylistShowLoading());
                }
                // The logo is visible whenever at least one of the two buttons is visible, and
                // hidden when both are hidden.
                View musicLogo = musicDeepdiveFragment.getYandexMusicLogo();
                if (musicLogo != null) {
                    UiUtilsKt.setVisible(musicLogo, buttonsState.isButtonOpenInPhoneVisible() || buttonsState.isButtonAddToPlaylistVisible());
                }
                // Focus goes back to the last focused view if it is visible, then to the
                // add-to-playlist button, then the open-in-phone button, and finally the fragment's
                // root view. Visibility is set above so these checks see the new state.
                View placeholderView = musicDeepdiveFragment.getFocusedView();
                // flag is false on entry and becomes true only when the remembered view exists and
                // is visible. For example, if the remembered view is hidden, the add button is
                // hidden and open-in-phone is visible, focus goes to the open-in-phone button.
                if (placeholderView != null && UiUtilsKt.isVisible(placeholderView)) {
                    flag = true;
                }
                if (flag) {
                    View focusPlaceholder = musicDeepdiveFragment.getFocusedView();
                    if (focusPlaceholder != null) {
                        focusPlaceholder.requestFocus();
                        return;
                    }
                    return;
                } else if (buttonsState.isButtonAddToPlaylistVisible()) {
                    FrameLayout addFocusTarget = musicDeepdiveFragment.getAddToPlaylistButton();
                    if (addFocusTarget != null) {
                        addFocusTarget.requestFocus();
                        return;
                    }
                    return;
                } else if (buttonsState.isButtonOpenInPhoneVisible()) {
                    FrameLayout openFocusTarget = musicDeepdiveFragment.getOpenInPhoneButton();
                    if (openFocusTarget != null) {
                        openFocusTarget.requestFocus();
                        return;
                    }
                    return;
                } else {
                    // requireView throws if the fragment has no view at this point.
                    musicDeepdiveFragment.requireView().requestFocus();
                    return;
                }
            case 26:
                LiveChannelPresenter.LiveChannelViewHolder liveChannelViewHolder = (LiveChannelPresenter.LiveChannelViewHolder) target;
                TvProgram tvProgram = (TvProgram) newValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveChannelViewHolder, "this$0");
                // A null program is ignored. Otherwise the program is bound together with the time
                // from the holder's timeProvider, which is invoked on each delivery, so every
                // update uses a fresh clock reading.
                if (tvProgram != null) {
                    liveChannelViewHolder.bindProgram(tvProgram, ((Clock) liveChannelViewHolder.timeProvider.invoke()).getTime());
                    return;
                }
                return;
            case 27:
                // One loading flag drives three views and the cursor. While loading, the progress
                // view is shown, the keyboard and action buttons are hidden and the cursor
                // controller is hidden. When loading ends, all of these are reversed. checkNotNull
                // throws if any field is null, and a null flag fails when it is unboxed.
                InputSubscriptionPromocodeFragment inputSubscriptionPromocodeFragment = (InputSubscriptionPromocodeFragment) target;
                Boolean isLoading = (Boolean) newValue;
                View promocodeProgress = inputSubscriptionPromocodeFragment.progressBar;
                kotlin.jvm.internal.Intrinsics.checkNotNull(promocodeProgress);
                promocodeProgress.setVisibility(isLoading.booleanValue() ? View.VISIBLE : View.GONE);
                View keyboardView = inputSubscriptionPromocodeFragment.keyboardView;
                kotlin.jvm.internal.Intrinsics.checkNotNull(keyboardView);
                keyboardView.setVisibility(!isLoading.booleanValue() ? View.VISIBLE : View.GONE);
                View actionButtons = inputSubscriptionPromocodeFragment.actionButtons;
                kotlin.jvm.internal.Intrinsics.checkNotNull(actionButtons);
                actionButtons.setVisibility(!isLoading.booleanValue() ? View.VISIBLE : View.GONE);
                TextCursorController textCursorController = inputSubscriptionPromocodeFragment.promocodeTextWatcher;
                kotlin.jvm.internal.Intrinsics.checkNotNull(textCursorController);
                if (isLoading.booleanValue()) {
                    textCursorController.hide();
                    return;
                } else {
                    textCursorController.show();
                    return;
                }
            default:
                // Reached only with id 28. The subtitle track count is stored before
                // updateTrackSettingsVisibility runs, so the visibility update sees the new count.
                // An empty list stores 0, and a null list throws.
                TvProgramViewPresenter tvProgramViewPresenter = (TvProgramViewPresenter) target;
                List list = (List) newValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tvProgramViewPresenter, "this$0");
                tvProgramViewPresenter.subtitleTrackCount = list.size();
                tvProgramViewPresenter.updateTrackSettingsVisibility();
                return;
        }
    }

    /**
     * Each constructor stores its target together with the id of the branch written for that type.
     * Ids 0 to 28 are each set by exactly one constructor. A plain View selects case 15, which
     * only toggles that view's visibility.
     */
    public ObserverDispatcher2(View view) {
        this.id = 15;
        this.target = view;
    }

    public ObserverDispatcher2(CaptchaFragment bitmapTarget) {
        this.id = 0;
        this.target = bitmapTarget;
    }

    public ObserverDispatcher2(TrackFragment progressTarget) {
        this.id = 1;
        this.target = progressTarget;
    }

    public ObserverDispatcher2(DomikLoginFragment stateTarget) {
        this.id = 2;
        this.target = stateTarget;
    }

    public ObserverDispatcher2(DomikActivity domikActivity) {
        this.id = 3;
        this.target = domikActivity;
    }

    public ObserverDispatcher2(ContentViewHolder contentViewHolder) {
        this.id = 23;
        this.target = contentViewHolder;
    }

    /**
     * Id 6: this instance updates only the target's second value and then publishes a pair.
     */
    public ObserverDispatcher2(MutableLiveState mutableLiveState) {
        this.id = 6;
        this.target = mutableLiveState;
    }

    /**
     * Id 19: values are forwarded unchanged to the function.
     */
    public ObserverDispatcher2(Function1 onChangedCallback) {
        this.id = 19;
        this.target = onChangedCallback;
    }

    public ObserverDispatcher2(StateMediator stateMediator) {
        this.id = 5;
        this.target = stateMediator;
    }

    public ObserverDispatcher2(TextUpdateListener textUpdateListener) {
        this.id = 10;
        this.target = textUpdateListener;
    }

    /**
     * Id 18: the fragment is used in onChanged only through its BaseVoteFragment type.
     */
    public ObserverDispatcher2(HdContentVoteFragment hdContentVoteFragment) {
        this.id = 18;
        this.target = hdContentVoteFragment;
    }

    public ObserverDispatcher2(GooglePayActivity googlePayActivity) {
        this.id = 4;
        this.target = googlePayActivity;
    }

    public ObserverDispatcher2(HdHomeViewModel hdHomeViewModel) {
        this.id = 7;
        this.target = hdHomeViewModel;
    }

    public ObserverDispatcher2(HdMusicCatalogViewModel hdMusicCatalogViewModel) {
        this.id = 8;
        this.target = hdMusicCatalogViewModel;
    }

    public ObserverDispatcher2(HdChildProfileNamePresenter hdChildProfileNamePresenter) {
        this.id = 11;
        this.target = hdChildProfileNamePresenter;
    }

    public ObserverDispatcher2(FilmographyFragment filmographyFragment) {
        this.id = 12;
        this.target = filmographyFragment;
    }

    public ObserverDispatcher2(HdHomeFragment hdHomeFragment) {
        this.id = 13;
        this.target = hdHomeFragment;
    }

    public ObserverDispatcher2(SelectionFragment selectionFragment) {
        this.id = 14;
        this.target = selectionFragment;
    }

    public ObserverDispatcher2(PromoblockSnippetPresenter.ViewHolder viewHolder) {
        this.id = 16;
        this.target = viewHolder;
    }

    public ObserverDispatcher2(BaseHdUserProfileFragment baseHdUserProfileFragment) {
        this.id = 17;
        this.target = baseHdUserProfileFragment;
    }

    public ObserverDispatcher2(DeepLinkRouterActivity deepLinkRouterActivity) {
        this.id = 20;
        this.target = deepLinkRouterActivity;
    }

    public ObserverDispatcher2(UpdateLoadingActivity updateLoadingActivity) {
        this.id = 21;
        this.target = updateLoadingActivity;
    }

    public ObserverDispatcher2(BaseBasePaymentActivity baseBasePaymentActivity) {
        this.id = 22;
        this.target = baseBasePaymentActivity;
    }

    public ObserverDispatcher2(BaseContentPlayerActivity baseContentPlayerActivity) {
        this.id = 24;
        this.target = baseContentPlayerActivity;
    }

    public ObserverDispatcher2(MusicDeepdiveFragment musicDeepdiveFragment) {
        this.id = 25;
        this.target = musicDeepdiveFragment;
    }

    public ObserverDispatcher2(InputSubscriptionPromocodeFragment inputSubscriptionPromocodeFragment) {
        this.id = 27;
        this.target = inputSubscriptionPromocodeFragment;
    }

    /**
     * Id 28 has no case of its own, and the switch sends it to the default branch.
     */
    public ObserverDispatcher2(TvProgramViewPresenter tvProgramViewPresenter) {
        this.id = 28;
        this.target = tvProgramViewPresenter;
    }

    public ObserverDispatcher2(LiveChannelPresenter.LiveChannelViewHolder liveChannelViewHolder) {
        this.id = 26;
        this.target = liveChannelViewHolder;
    }

    /**
     * Id 9: onChanged uses this fragment through BaseHdSelectUserProfileFragment.
     */
    public ObserverDispatcher2(HdSelectUserSubprofileFragment hdSelectUserSubprofileFragment) {
        this.id = 9;
        this.target = hdSelectUserSubprofileFragment;
    }
}
