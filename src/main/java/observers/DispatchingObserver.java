/*
 * Routes androidx Observer updates to many unrelated screens through one class. Each constructor
 * stores a target and a fixed kind. onChanged switches on kind, casts target and value to the
 * types that branch expects and forwards the value, so a value of another type fails with
 * ClassCastException. Kinds 6 and 7 share one flow: header visibility, a skeleton fragment added
 * while loading and removed otherwise, an error view with a refresh action, then a new list and a
 * restored grid selection. Kind 16 reaches the default branch, as would any kind outside 0 to 15.
 */
package observers;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.presentation.adapter.CompositeAdapter;

import app.music.content.MusicSdkConnector;
import app.music.content.StateMediator;

import app.utils.SecurityUtilsKt;

import app.tv.ui.ProfileBalanceViewHolder;
import app.tv.ui.PaymentBlockedFragment;

import app.android.res.ResourceUtilsKt;
import app.android.res.SupportData;

import app.callbacks2.PlaylistAction;

import app.state2.ResourceState;

import app.animation.ButtonItem;
import app.animation.ButtonProvider;

import app.selection.SelectionViewModel2;

import ui.overlay.SlidePanel;

import viewmodel.ViewHolderModel;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import com.yandex.passport.internal.ui.domik.captcha.CaptchaFragment;
import com.yandex.passport.internal.ui.domik.track.TrackFragment;
import com.yandex.passport.internal.ui.autologin.AutoLoginRetryActivity;

import inappupdate.InAppUpdateFlowManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import rv.ChildModeButtonPresenter;

import ru.syreno.data.model.PriceDetails;
import ru.syreno.domain.notification.Notification;
import ru.syreno.domain.viewmodel.DeeplinkErrorState;
import ru.syreno.domain.viewmodel.PaymentBlockedViewModel;
import ru.syreno.domain.viewmodel.filmography.FilmographyViewHolderModel;
import ru.syreno.tv.hd.presentation.base.SelectionSkeletonFragment;
import ru.syreno.tv.hd.presentation.base.presenter.LifecycleItemViewHolder;
import ru.syreno.tv.hd.presentation.base.view.buttonrow.HdButtonRowPresenter;
import ru.syreno.tv.hd.presentation.base.view.header.CollapsingHeaderView;
import ru.syreno.tv.hd.presentation.base.view.rv.HdVerticalGrid;
import ru.syreno.tv.hd.presentation.filmography.FilmographyFragment;
import ru.syreno.tv.hd.presentation.selection.SelectionFragment;
import ru.syreno.tv.hd.presentation.selectionwindow.view.snippet.PromoblockSnippetPresenter;
import ru.syreno.tv.hd.presentation.user.BaseHdUserProfileFragment;
import ru.syreno.tv.presentation.base.view.BaseButtonsGroup;
import ru.syreno.tv.presentation.deeplink.DeepLinkRouterActivity;
import ru.syreno.tv.presentation.deeplink.DeepLinkRouterErrorStateAction;
import ru.syreno.tv.presentation.notification.NotificationContainerView;
import ru.syreno.tv.presentation.payment.BaseExecFilmPaymentFragment;
import ru.syreno.tv.presentation.player.MusicDeepdiveFragment;
import ru.syreno.tv.presentation.subscriptionpromocode.error.SubscriptionPromocodeErrorFragment;
import ru.syreno.tv.presentation.user.SupportInfoActivity;
import ru.syreno.tv.presentation.user.SupportInfoRefreshClicked;
import ru.syreno.tv.utils.ErrorViewsKt;
import ru.syreno.tv.utils.FragmentHost;
import ru.syreno.tv.utils.IntentExtras;
import ru.syreno.tv.utils.SupportUtilsKt;
import ru.syreno.tv.utils.UiUtilsKt;
import ru.syreno.zeasn.tv.R;

public final class DispatchingObserver implements Observer {
    public final Object target;
    /**
     * Set only by the constructors and read on each onChanged; it must match the runtime type of
     * target or the cast in that branch fails.
     */
    public final int kind;

    @Override
    public final void onChanged(Object value) {
        // These locals are shared across branches: walletAmount (kind 13) stays null unless a
        // price is present, compositeAdapter (kind 15) stays null unless the row already has one,
        // flag (kind 7) starts as "add skeleton", counter is kind 7's scan index, and foundIndex
        // starts at -1, which is what the grid receives when kind 6 or 7 finds no match.
        int selector = kind;
        Integer walletAmount = null;
        CompositeAdapter compositeAdapter = null;
        int flag = 1;
        int counter = 0;
        int foundIndex = -1;
        switch (selector) {
            case 0:
                // value must be a String or null.
                CaptchaFragment.forwardLoadCaptcha((CaptchaFragment) target, (String) value);
                return;
            case 1: {
                TrackFragment track = (TrackFragment) target;
                boolean booleanValue = (Boolean) value;
                track.onStateChanged(booleanValue);
                return;
            }
            case 2: {
                AutoLoginRetryActivity activity = (AutoLoginRetryActivity) target;
                boolean booleanValue = (Boolean) value;
                int unused = AutoLoginRetryActivity.DEFAULT_VALUE;
                activity.onStateChanged(booleanValue);
                return;
            }
            case 3: {
                StateMediator mediator = (StateMediator) target;
                MusicSdkConnector.ConnectState.NoInternetConnection state = (MusicSdkConnector.ConnectState.NoInternetConnection) value;
                // The mediator's new value is combined from the mediator itself and the
                // no-internet state, then stored back into it.
                mediator.setValue(StateMediator.combineState(mediator, null, state, 1));
                return;
            }
            case 4:
                ((ChildModeButtonPresenter) target).updateName((String) value);
                return;
            case 5:
                ((NotificationContainerView) target).applyNotification((Notification) value);
                return;
            case 6: {
                FilmographyFragment filmography = (FilmographyFragment) target;
                ResourceState resource = (ResourceState) value;
                CollapsingHeaderView header = filmography.header;
                if (header != null) {
                    // A null resource, or one that is not a success, hides the header.
                    UiUtilsKt.setVisible(header, resource != null && resource.isSuccess());
                }
                FragmentHost host = (FragmentHost) filmography.getFragmentHost();
                // Comparing against Boolean.TRUE makes a null resource count as not loading, so it
                // takes the removal path.
                if (Objects.equals(resource == null ? null : Boolean.valueOf(resource.loading), Boolean.TRUE)) {
                    List<Fragment> list = host.getFragments();
                    int shouldAdd;
                    if (list != null) {
                        Iterator<Fragment> iterator = list.iterator();
                        int decision = 0;
                        while (iterator.hasNext()) {
                            Fragment skeleton = iterator.next();
                            // A skeleton is any fragment tagged with the SelectionSkeletonFragment
                            // simple name that is currently added; other fragments are skipped.
                            if (!(Objects.equals(skeleton.getTag(), SelectionSkeletonFragment.class.getSimpleName()) && skeleton.isAdded()))
                                continue;
                            decision = 1;
                            break;
                        }
                        // Flips the found flag so a skeleton is added only when none is present:
                        // one added skeleton gives decision 1 and shouldAdd 0. A null fragment
                        // list adds nothing.
                        shouldAdd = decision ^ 1;
                    } else {
                        shouldAdd = 0;
                    }
                    if (shouldAdd != 0) {
                        host.addFragment(new SelectionSkeletonFragment());
                    }
                } else {
                    Iterable iterable = host.getFragments();
                    if (iterable != null) {
                        // Matches are gathered into a separate list first, so the removal loop
                        // does not run over the sequence it changes.
                        ArrayList list = new ArrayList<>();
                        Iterator it = iterable.iterator();
                        while (it.hasNext()) {
                            Object cast;
                            Object raw = cast = it.next();
                            Fragment skeleton = (Fragment) cast;
                            if (Objects.equals(skeleton.getTag(), SelectionSkeletonFragment.class.getSimpleName()) && skeleton.isAdded()) {
                                list.add(raw);
                            }
                        }
                        Iterator loop = list.iterator();
                        while (loop.hasNext()) {
                            host.removeFragment((Fragment) loop.next());
                        }
                    }
                }
                // The error view receives resource.error, or null when there is no resource; its
                // action asks the view model to refresh.
                ErrorViewsKt.showExtendedError$default(
                        (FragmentHost) filmography.getFragmentHost(),
                        resource == null ? null : resource.error, null, null, null,
                        () -> {
                            filmography.getViewModel().onRefreshClicked();
                            return kotlin.Unit.INSTANCE;
                        },
                        null, null, null, false, 494);
                if (resource != null) {
                    List items = (List) resource.content;
                    if (items != null) {
                        // The list is submitted before the selection scan, and a selection is
                        // restored only when _selectedItem is set.
                        filmography.getAdapter().submitList(items);
                        Pair selected = filmography._selectedItem;
                        if (selected != null) {
                            FilmographyViewHolderModel.Type type = (FilmographyViewHolderModel.Type) selected.getFirst();
                            String title = (String) selected.getSecond();
                            int index = 0;
                            for (ViewHolderModel item : (List<ViewHolderModel>) items) {
                                FilmographyViewHolderModel model;
                                int matches;
                                // An item matches only if it is a FilmographyViewHolderModel whose
                                // film id equals the pair's second element and whose type equals
                                // the first; other items still advance index. With items [header,
                                // film "x" of type T] and selection (T, "x"), foundIndex becomes
                                // 1.
                                if (!(item instanceof FilmographyViewHolderModel) || !Objects.equals((model = (FilmographyViewHolderModel) item).getFilmId(), title) || model.getType() != type) {
                                    matches = 0;
                                } else {
                                    matches = 1;
                                }
                                if (matches != 0) {
                                    foundIndex = index;
                                    break;
                                }
                                index++;
                            }
                            HdVerticalGrid grid = filmography.grid;
                            // Without a grid the update ends with the list submitted but nothing
                            // selected.
                            if (grid == null) {
                                return;
                            }
                            // When nothing matched, -1 is passed on.
                            grid.selectPosition(foundIndex, null);
                            return;
                        }
                    }
                }
                return;
            }
            case 7: {
                SelectionFragment selection = (SelectionFragment) target;
                ResourceState resource = (ResourceState) value;
                CollapsingHeaderView header = selection.header;
                if (header != null) {
                    UiUtilsKt.setVisible(header, resource != null && resource.isSuccess());
                }
                FragmentHost host = (FragmentHost) selection.getFragmentHost();
                // Same loading test as kind 6; here flag is cleared when an added skeleton exists
                // or the fragment list is null, so a skeleton is added only to a known list that
                // lacks one.
                if (Objects.equals(resource == null ? null : Boolean.valueOf(resource.loading), Boolean.TRUE)) {
                    List<Fragment> list = host.getFragments();
                    if (list != null) {
                        Iterator<Fragment> iterator = list.iterator();
                        int decision = 0;
                        while (iterator.hasNext()) {
                            Fragment skeleton = iterator.next();
                            if (!(Objects.equals(skeleton.getTag(), SelectionSkeletonFragment.class.getSimpleName()) && skeleton.isAdded()))
                                continue;
                            decision = 1;
                            break;
                        }
                        if (decision != 0) {
                            flag = 0;
                        }
                    } else {
                        flag = 0;
                    }
                    if (flag != 0) {
                        host.addFragment(new SelectionSkeletonFragment());
                    }
                } else {
                    Iterable iterable = host.getFragments();
                    if (iterable != null) {
                        ArrayList list = new ArrayList<>();
                        Iterator it = iterable.iterator();
                        while (it.hasNext()) {
                            Object cast;
                            Object raw = cast = it.next();
                            Fragment skeleton = (Fragment) cast;
                            if (Objects.equals(skeleton.getTag(), SelectionSkeletonFragment.class.getSimpleName()) && skeleton.isAdded()) {
                                list.add(raw);
                            }
                        }
                        Iterator loop = list.iterator();
                        while (loop.hasNext()) {
                            host.removeFragment((Fragment) loop.next());
                        }
                    }
                }
                ErrorViewsKt.showExtendedError$default(
                        (FragmentHost) selection.getFragmentHost(),
                        resource == null ? null : resource.error, null, null, null,
                        () -> {
                            selection.getViewModel().onRefreshClicked();
                            return kotlin.Unit.INSTANCE;
                        },
                        null, null, null, false, 494);
                if (resource != null) {
                    Pair pair = (Pair) resource.content;
                    if (pair != null) {
                        List list = (List) pair.getFirst();
                        List list2 = (List) pair.getSecond();
                        // The content pair holds two lists. When they are equal, the second is
                        // shown and the selection is restored; when they differ, only the first is
                        // shown and no selection is attempted.
                        if (Objects.equals(list, list2)) {
                            selection.getAdapter().submitList(list2);
                            String selectedItemId = selection.selectedItemId;
                            if (selectedItemId != null) {
                                // Items that are not SelectionViewModel2 compare a null film id
                                // with the non-null selectedItemId, so they never match but still
                                // advance counter.
                                for (ViewHolderModel item : (List<ViewHolderModel>) list2) {
                                    SelectionViewModel2 selectionItem;
                                    if (item instanceof SelectionViewModel2) {
                                        selectionItem = (SelectionViewModel2) item;
                                    } else {
                                        selectionItem = null;
                                    }
                                    if (Objects.equals(selectionItem == null ? null : selectionItem.filmId, selectedItemId)) {
                                        foundIndex = counter;
                                        break;
                                    }
                                    counter++;
                                }
                                HdVerticalGrid grid = selection.grid;
                                if (grid == null) {
                                    return;
                                }
                                // Along with the position, the grid receives a callback that
                                // reports onLastLoadedRowSelected to the view model.
                                grid.selectPosition(foundIndex, () -> {
                                    selection.getViewModel().onLastLoadedRowSelected();
                                    return kotlin.Unit.INSTANCE;
                                });
                                return;
                            }
                        } else {
                            selection.getAdapter().submitList(list);
                        }
                    }
                }
                return;
            }
            case 8: {
                PromoblockSnippetPresenter.ViewHolder viewHolder = (PromoblockSnippetPresenter.ViewHolder) target;
                boolean booleanValue = (Boolean) value;
                // The boolean is forwarded with true as the second argument.
                viewHolder.setItemState(booleanValue, true);
                return;
            }
            case 9: {
                BaseHdUserProfileFragment profile = (BaseHdUserProfileFragment) target;
                // The value is ignored: any change starts the in-app update flow. requireContext
                // throws if the fragment is not attached to a context.
                InAppUpdateFlowManager manager = profile.getInAppUpdateFlowManager();
                Context context = profile.requireContext();
                manager.start(context);
                return;
            }
            case 10: {
                DeepLinkRouterActivity activity = (DeepLinkRouterActivity) target;
                DeeplinkErrorState state = (DeeplinkErrorState) value;
                // state is dereferenced without a check, so a null value throws here; the action
                // object receives both the activity and the state.
                ErrorViewsKt.showBasicErrorFragment$default(activity.getFragmentHost(),
                        state.getTitle(), null,
                        state.getActionTitle(),
                        ((kotlin.jvm.functions.Function0<kotlin.Unit>) new DeepLinkRouterErrorStateAction(activity, state))::invoke,
                        false, 18);
                return;
            }
            case 11: {
                BaseExecFilmPaymentFragment fragment = (BaseExecFilmPaymentFragment) target;
                String str = (String) value;
                int unused = BaseExecFilmPaymentFragment.INITIAL_STATE;
                // value must be a String or null.
                fragment.showThreeDSecure(str);
                return;
            }
            case 12: {
                PaymentBlockedFragment fragment = (PaymentBlockedFragment) target;
                PaymentBlockedViewModel.PaymentBlockedStubViewState state = (PaymentBlockedViewModel.PaymentBlockedStubViewState) value;
                // Each view is updated only if it exists; state itself must not be null.
                TextView textView = fragment.titleView;
                if (textView != null) {
                    textView.setText(state.getTitle());
                }
                TextView textView2 = fragment.subtitleView;
                if (textView2 != null) {
                    textView2.setText(state.getSubtitle());
                }
                BaseButtonsGroup buttonsGroup = fragment.actionsGroup;
                if (buttonsGroup != null) {
                    String okButtonText = state.getOkButtonText();
                    ButtonItem.ButtonBuilder buttonBuilder = new ButtonItem.ButtonBuilder(null);
                    buttonBuilder.text = okButtonText;
                    // The single OK button closes the screen through the activity's back handling.
                    buttonBuilder.onClick = view -> {
                        fragment.requireActivity().onBackPressed();
                        return kotlin.Unit.INSTANCE;
                    };
                    buttonsGroup.setButtons(SecurityUtilsKt.<ButtonProvider>singletonList(buttonBuilder), Boolean.TRUE, -1);
                }
                return;
            }
            case 13: {
                ProfileBalanceViewHolder holder = (ProfileBalanceViewHolder) target;
                ResourceState resource2 = (ResourceState) value;
                // resource2 is dereferenced unchecked, so the value must not be null. intValue
                // drops the fraction, so a price of 149.99 shows 149; missing content or a missing
                // price passes null.
                PriceDetails price = (PriceDetails) resource2.content;
                if (price != null) {
                    BigDecimal decimal = price.getValue();
                    if (decimal != null) {
                        walletAmount = decimal.intValue();
                    }
                }
                holder.showWalletAmount(walletAmount);
                return;
            }
            case 14: {
                MusicDeepdiveFragment fragment = (MusicDeepdiveFragment) target;
                PlaylistAction playlistAction = (PlaylistAction) value;
                int unused = MusicDeepdiveFragment.INITIAL_INDEX;
                SlidePanel notificationPresenter = fragment.getNotificationPresenter();
                // Without a presenter the playlist action is dropped.
                if (notificationPresenter != null) {
                    notificationPresenter.show(playlistAction);
                }
                return;
            }
            case 15: {
                SubscriptionPromocodeErrorFragment fragment = (SubscriptionPromocodeErrorFragment) target;
                ResourceState resource = (ResourceState) value;
                // The loading flag is passed as a Boolean that is null when there is no resource.
                ErrorViewsKt.showOrClearMessage(
                        fragment.getFragmentHost(),
                        resource == null ? null : Boolean.valueOf(resource.loading),
                        null);
                // Its action reloads the subscription options instead of refreshing.
                ErrorViewsKt.showExtendedError$default(
                        fragment.getFragmentHost(),
                        resource == null ? null : resource.error, null, null, null,
                        () -> {
                            fragment.getViewModel().loadSubscriptionOptions();
                            return kotlin.Unit.INSTANCE;
                        },
                        null, null, null, false, 494);
                if (resource != null) {
                    List items = (List) resource.content;
                    if (items != null) {
                        // An empty list shows an error screen whose close button calls the
                        // navigator's close only when a navigator exists; a null list shows
                        // nothing here.
                        if (items.isEmpty()) {
                            ErrorViewsKt.showBasicErrorFragment$default(
                                    fragment.getFragmentHost(),
                                    fragment.getString(R.string.subscription_promocode_error_unknown),
                                    null,
                                    fragment.getString(R.string.subscription_promocode_error_close_button),
                                    () -> {
                                        if (fragment.getViewModel().getNavigator() != null) {
                                            fragment.getViewModel().getNavigator().close();
                                        }
                                        return kotlin.Unit.INSTANCE;
                                    },
                                    false, 18);
                        } else {
                            HdButtonRowPresenter buttonRowPresenter = fragment.getButtonRowPresenter();
                            View view;
                            // More items than getMaxButtons go into the recycler row; otherwise
                            // each item gets its own view in the linear layout. With a limit of 3,
                            // four items use the row and three use the layout. Both paths empty
                            // containerView first, so it ends up holding exactly one child.
                            if (items.size() > buttonRowPresenter.getMaxButtons()) {
                                buttonRowPresenter.containerView.removeAllViews();
                                RecyclerView.Adapter adapter = buttonRowPresenter.getButtonsRow().getAdapter();
                                if (adapter instanceof CompositeAdapter) {
                                    compositeAdapter = (CompositeAdapter) adapter;
                                }
                                // An existing CompositeAdapter on the row is reused; a new one is
                                // built from the presenter only when the row has another adapter
                                // type or none.
                                if (compositeAdapter == null) {
                                    compositeAdapter = new CompositeAdapter(buttonRowPresenter.getPresenter());
                                }
                                buttonRowPresenter.getButtonsRow().setAdapter(compositeAdapter);
                                compositeAdapter.setItems(items);
                                view = buttonRowPresenter.getButtonsRow();
                            } else {
                                buttonRowPresenter.containerView.removeAllViews();
                                buttonRowPresenter.getLinearLayout().removeAllViews();
                                // collectionSizeOrDefault only sizes the list; each item is bound
                                // through the presenter to a fresh view holder, and the views are
                                // added afterwards in item order.
                                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                                for (Object element : items) {
                                    LifecycleItemViewHolder viewHolder = buttonRowPresenter.getPresenter().createViewHolder(buttonRowPresenter.getLinearLayout());
                                    buttonRowPresenter.getPresenter().bindViewHolder(viewHolder, element);
                                    list.add(viewHolder.itemView);
                                }
                                LinearLayout layout = buttonRowPresenter.getLinearLayout();
                                for (View view1 : (ArrayList<View>) list) {
                                    layout.addView(view1);
                                }
                                view = buttonRowPresenter.getLinearLayout();
                            }
                            buttonRowPresenter.containerView.addView(view);
                            // Focus moves to the view just added, so the shown buttons receive it.
                            view.requestFocus();
                        }
                    }
                }
                return;
            }
            default: {
                SupportInfoActivity activity = (SupportInfoActivity) target;
                ResourceState resource = (ResourceState) value;
                // Serves kind 16, SupportInfoActivity. The loading flag drives the message, and
                // the error view's action is a refresh object built from the view model.
                ErrorViewsKt.showOrClearMessage(
                        (FragmentHost) activity.getFragmentHost(),
                        resource == null ? null : Boolean.valueOf(resource.loading), null);
                ErrorViewsKt.showExtendedError$default(
                        (FragmentHost) activity.getFragmentHost(),
                        resource == null ? null : resource.error, null, null, null,
                        ((kotlin.jvm.functions.Function0<kotlin.Unit>) new SupportInfoRefreshClicked(activity.getViewModel()))::invoke,
                        null, null, null, false, 494);
                if (resource != null) {
                    SupportData supportData = (SupportData) resource.content;
                    if (supportData != null) {
                        // qrCodeView, chatUrlView and userIdView are used without null checks, so
                        // they must be bound before data arrives.
                        ImageView qrImageView = activity.qrCodeView;
                        qrImageView.setImageBitmap(supportData.qrCodeImage);
                        TextView chatUrlTextView = activity.chatUrlView;
                        chatUrlTextView.setText(supportData.url);
                        TextView subtitleTextView = activity.userIdView;
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        Intent intent = activity.getIntent();
                        // The user id from the intent is formatted by formatNumberWithSpaces and
                        // appended after the support_user_id prefix; the builder then becomes the
                        // subtitle text.
                        SupportUtilsKt.appendPrefixedContact(activity, builder, R.string.support_user_id,
                                ResourceUtilsKt.formatNumberWithSpaces(IntentExtras.getUserId(intent).getUserId()));
                        subtitleTextView.setText(builder);
                    }
                }
                return;
            }
        }
    }

    /**
     * Each overload fixes kind to the one branch of onChanged that casts target to this parameter
     * type; the overloads are not listed in kind order.
     */
    public DispatchingObserver(CaptchaFragment target) {
        kind = 0;
        this.target = target;
    }

    public DispatchingObserver(TrackFragment target) {
        kind = 1;
        this.target = target;
    }

    public DispatchingObserver(AutoLoginRetryActivity target) {
        kind = 2;
        this.target = target;
    }

    public DispatchingObserver(PaymentBlockedFragment target) {
        kind = 12;
        this.target = target;
    }

    public DispatchingObserver(ProfileBalanceViewHolder target) {
        kind = 13;
        this.target = target;
    }

    public DispatchingObserver(StateMediator target) {
        kind = 3;
        this.target = target;
    }

    public DispatchingObserver(FilmographyFragment target) {
        kind = 6;
        this.target = target;
    }

    public DispatchingObserver(SelectionFragment target) {
        kind = 7;
        this.target = target;
    }

    public DispatchingObserver(PromoblockSnippetPresenter.ViewHolder target) {
        kind = 8;
        this.target = target;
    }

    public DispatchingObserver(BaseHdUserProfileFragment target) {
        kind = 9;
        this.target = target;
    }

    public DispatchingObserver(DeepLinkRouterActivity target) {
        kind = 10;
        this.target = target;
    }

    public DispatchingObserver(NotificationContainerView target) {
        kind = 5;
        this.target = target;
    }

    public DispatchingObserver(BaseExecFilmPaymentFragment target) {
        kind = 11;
        this.target = target;
    }

    public DispatchingObserver(MusicDeepdiveFragment target) {
        kind = 14;
        this.target = target;
    }

    public DispatchingObserver(SubscriptionPromocodeErrorFragment target) {
        kind = 15;
        this.target = target;
    }

    /**
     * Kind 16 has no case of its own and is handled by the default branch.
     */
    public DispatchingObserver(SupportInfoActivity target) {
        kind = 16;
        this.target = target;
    }

    public DispatchingObserver(ChildModeButtonPresenter target) {
        kind = 4;
        this.target = target;
    }
}
