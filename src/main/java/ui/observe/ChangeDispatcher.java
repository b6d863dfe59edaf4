/*
 * Routes LiveData change events to many unrelated screens, view models and views through a single
 * Observer class. Each constructor fixes the target object and an integer kind. onChanged switches
 * on that kind, casts the target and the incoming value to the types that branch expects, and runs
 * that branch's update. A few local defaults are declared before the switch and read by several
 * branches. Nothing else is stored, so one instance serves exactly one target and payload type for
 * its whole life.
 */
package ui.observe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.view.TextureView;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.android.res.MutableLiveState;
import app.android.res.ResourceUtilsKt;
import app.animation.ButtonItem;
import app.callbacks2.InputErrorState;
import app.content.NavigationConfig;
import app.content.PromoblockHeaderItem;
import app.content4.ErrorInfo;
import app.functions2.PurchaseState;
import app.hd.snippet.TimedSnippetPresenter;
import app.original.selection.PromoItemBase;
import app.original.selection.StreamingSelection;
import app.program.list.TrackVariantsView;
import app.state2.ResourceState;
import app.state2.StateLiveDataHelper;
import time.Clock;
import app.tv.model.TvChannel;
import app.tv.model.TvProgram;
import app.tv.ui.ProfileBalanceViewHolder;

import age.restriction.AgeRestrictionButton;

import billing.PurchaseService;

import kotlin.Unit;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.yandex.passport.a.u.l.settings.i_2;
import com.yandex.passport.internal.ui.autologin.AutoLoginRetryActivity;


import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Result;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import player.PlayerHolder;

import ru.syreno.billing.api.StoreBuyResult;
import ru.syreno.billing.model.google.GooglePayActivity;
import ru.syreno.data.model.PriceDetails;
import ru.syreno.data.model.promotions.Button;
import ru.syreno.data.model.promotions.Config;
import ru.syreno.data.model.promotions.ViewParams;
import ru.syreno.data.model.user.UserSubprofile;
import ru.syreno.domain.notification.Notification;
import ru.syreno.domain.presentation.PageType;
import ru.syreno.domain.tv.viewmodel.TvPlayerViewModel;
import ru.syreno.domain.viewmodel.ExecSubscriptionPaymentViewModel;
import ru.syreno.domain.viewmodel.music.HdMusicCatalogViewModel;
import ru.syreno.domain.viewmodel.navigationdrawer.NavigationDrawerViewModel;
import ru.syreno.tv.hd.presentation.base.view.rv.HdHorizontalCarousel;
import ru.syreno.tv.hd.presentation.base.view.rv.HdVerticalGrid;
import ru.syreno.tv.hd.presentation.content.PromoblockPlayerController;
import ru.syreno.tv.hd.presentation.favorites.FavoritesFragment;
import ru.syreno.tv.hd.presentation.home.HdHomeFragment;
import ru.syreno.tv.hd.presentation.selection.DeprecatedHdSelectionFragment;
import ru.syreno.tv.hd.presentation.selectionwindow.HdHomePageSelectionWindowFragment;
import ru.syreno.tv.viewmodel.HdBackgroundTrailerPlayerViewModel;
import ru.syreno.tv.hd.presentation.selectionwindow.presenter.PromoblockHeaderPresenter;
import ru.syreno.tv.hd.presentation.suggest.HdSuggestFragment;
import ru.syreno.tv.hd.presentation.user.BaseHdSelectUserProfileFragment;
import ru.syreno.tv.hd.presentation.user.ActiveSubprofilePredicate;
import ru.syreno.tv.hd.presentation.user.BaseHdUserProfileFragment;
import ru.syreno.tv.hd.presentation.user.HdSelectUserProfileFragment;
import ru.syreno.tv.presentation.base.view.BaseButtonsGroup;
import ru.syreno.tv.presentation.communication.CommunicationFragment;
import ru.syreno.tv.presentation.notification.NotificationContainerView;
import ru.syreno.tv.presentation.nps.BaseNpsFragment;
import ru.syreno.tv.presentation.payment.BaseExecSubscriptionPaymentFragment;
import ru.syreno.tv.presentation.payment.BaseSubscriptionUnavailableDialogActivity;
import ru.syreno.tv.presentation.player.TvContentPlayerActivity;
import ru.syreno.tv.presentation.subscriptionpromocode.InputSubscriptionPromocodeFragment;
import ru.syreno.tv.presentation.subscriptionpromocode.ShowErrorStateAction;
import ru.syreno.tv.presentation.tv.view.programlist.TvProgramViewPresenter;
import ru.syreno.tv.utils.BadgeDrawableFactory;
import ru.syreno.tv.utils.ErrorViewExtensionsKt;
import ru.syreno.tv.utils.ErrorViewsKt;
import ru.syreno.tv.utils.FragmentHost;
import ru.syreno.tv.utils.UiUtilsKt;
import ru.syreno.zeasn.tv.R;

/**
 * Shared observer: {@code kind} selects which target receives the changed value and how it is handled.
 */
public final class ChangeDispatcher implements Observer {
    /**
     * Selects the branch in onChanged. It is set only by the constructor chosen, so it always
     * matches the runtime type of target. Values 0 to 23 have their own cases, and 24, set by the
     * TrackVariantsView constructor, falls to the default branch.
     */
    public final int kind;
    /**
     * The object each branch casts and updates. Its type is tied to kind by the constructor, so a
     * mismatched pair would fail with ClassCastException on the first change.
     */
    public final Object target;

    /**
     * Casts data to the payload type of the branch picked by kind. Null handling differs by
     * branch: some skip the work, some show an empty or cleared state, and branches that unbox or
     * check the value fail on null.
     */
    @Override
    public final void onChanged(Object data) {
        int kindValue = kind;
        // Defaults shared across branches. enabled starts true and is cleared only by case 15.
        // index 0 is the fallback focus position in case 16 and the fallback image resource in
        // case 19. walletAmount and result start null, so a branch that never assigns them passes
        // or compares null. focusedIndex -1 means no match has been found yet.
        boolean enabled = true;
        int index = 0;
        Integer walletAmount = null;
        Object result = null;
        int focusedIndex = -1;
        switch (kindValue) {
            case 0:
                // Passes the target and the payload to the static i_2.f and does nothing else
                // here.
                i_2.f((i_2) target, (i_2.b_2) data);
                return;
            case 1: {
                AutoLoginRetryActivity owner = (AutoLoginRetryActivity) target;
                // Unboxing means a null payload throws NullPointerException before onStateChanged
                // is reached.
                boolean booleanValue = (Boolean) data;
                int requestFlag = AutoLoginRetryActivity.DEFAULT_VALUE;
                owner.onStateChanged(booleanValue);
                return;
            }
            case 2: {
                Activity owner = (GooglePayActivity) target;
                PurchaseState state = (PurchaseState) data;
                int flags = GooglePayActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Each handled state reports result code -1 (RESULT_OK). Success carries the store
                // order, Idle is reported as a CANCEL error status, and Fail forwards its own
                // error. Any other state sets no result, but the activity still finishes.
                if (state instanceof PurchaseState.Success) {
                    owner.setResult(-1, new Intent().putExtra("extraResult", new StoreBuyResult(((PurchaseState.Success) state).storeOrder, null)));
                } else if (state instanceof PurchaseState.Idle) {
                    owner.setResult(-1, new Intent().putExtra("extraResult", new StoreBuyResult(null, StoreBuyResult.ErrorStatus.CANCEL)));
                } else if (state instanceof PurchaseState.Fail) {
                    owner.setResult(-1, new Intent().putExtra("extraResult", new StoreBuyResult(null, ((PurchaseState.Fail) state).storeBuyResultError)));
                }
                // Runs for every state, so one emission always closes the payment activity.
                owner.finish();
                return;
            }
            case 3: {
                TvPlayerViewModel owner = (TvPlayerViewModel) target;
                Pair pair = (Pair) data;
                Map<String, String> map = TvPlayerViewModel.FROM_BLOCK_PARAMS;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullExpressionValue(pair, "it");
                TvProgram currentProgram = owner.getCurrentProgram();
                // Compares program ids, not program objects. A null current or incoming program
                // gives a null id, because result is still null at this point. Example: current id
                // 5 and incoming id 5 do nothing, while incoming id 7 becomes the current program
                // and may re-prepare the player.
                Integer currentProgramId = currentProgram == null ? null : Integer.valueOf(currentProgram.id);
                TvProgram program = (TvProgram) pair.getFirst();
                if (!Intrinsics.areEqual(currentProgramId, program != null ? Integer.valueOf(program.id) : result)) {
                    owner.setCurrentProgram((TvProgram) pair.getFirst());
                    // The player is re-prepared only when ensureAdsStreamRequest returns true and a
                    // channel is set. If only the program changed on the same channel, playback is
                    // left running.
                    boolean channelChanged = owner.ensureAdsStreamRequest(owner.getAdsPageId(owner.getCurrentChannel()));
                    TvChannel channel = owner.getCurrentChannel();
                    if (channel != null && channelChanged) {
                        // The start position passed is C.TIME_UNSET on every re-prepare.
                        owner.getPlayer().prepare(channel.contentId, Long.valueOf(C.TIME_UNSET), true, (Map) TvPlayerViewModel.FROM_BLOCK_PARAMS);
                    }
                }
                return;
            }
            case 4: {
                MutableLiveState owner = (MutableLiveState) target;
                int version = MutableLiveState.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Only a new first value is recorded. An equal value is ignored, so no duplicate
                // emission follows.
                if (!Intrinsics.areEqual(owner.first, data)) {
                    owner.first = data;
                    Object other = owner.second;
                    // The Pair is published only when both halves are non-null. Example: a new
                    // first of "a" with second still null updates first but emits nothing.
                    if (data != null && other != null) {
                        result = new Pair<>(data, other);
                    }
                    if (result != null) {
                        owner.setValue(result);
                    }
                }
                return;
            }
            case 5: {
                HdMusicCatalogViewModel owner = (HdMusicCatalogViewModel) target;
                HdMusicCatalogViewModel.RowsProxy rows = (HdMusicCatalogViewModel.RowsProxy) data;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullExpressionValue(rows, "rows");
                // combineRows is called with null as its first argument. A null list means nothing
                // is posted, which leaves the previous catalog state in place.
                List list = owner.combineRows(null, rows);
                if (list == null)
                    return;
                StateLiveDataHelper.postContent(owner.catalogState, new HdMusicCatalogViewModel.ViewState.Success(list));
                return;
            }

            case 6: {
                PlayerHolder owner = (PlayerHolder) target;
                Player player = (Player) data;
                int id = PlayerHolder.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                PlayerView playerView = owner.playerView;
                // The player, including null, is attached only if a PlayerView exists. Otherwise
                // the change is dropped.
                if (playerView != null) {
                    playerView.setPlayer(player);
                }
                return;
            }
            // Casts the payload to Integer and passes it on unchanged, null included.
            case 7:
                ((AgeRestrictionButton) target).showAgeRestriction((Integer) data);
                return;
            case 8: {
                FavoritesFragment owner = (FavoritesFragment) target;
                // The Unit payload carries no data. The emission itself is the signal that the
                // first content is ready.
                Unit unit = (Unit) data;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.loaderHelper.onFirstReady();
                return;
            }

            case 9: {
                HdHomeFragment owner = (HdHomeFragment) target;
                ErrorInfo info = (ErrorInfo) data;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Built before the null check so that it can be passed as the error screen's
                // refresh button action.
                kotlin.jvm.functions.Function0<Unit> refreshAction = () -> { owner.getViewModel().onRefreshClicked(); return Unit.INSTANCE; };
                // A non-null error shows the basic error fragment and sets result. That marker is
                // what stops the removal step below from running in the same call.
                if (info != null) {
                    ErrorViewsKt.showBasicErrorFragment$default(owner.getFragmentHost(), info.title, info.message, owner.getString(R.string.button_title_refresh), refreshAction, false, 16);
                    result = Unit.INSTANCE;
                }
                // Reached with result still null only when info was null, meaning no error. Any
                // error fragments already shown are then removed.
                if (result == null) {
                    ErrorViewsKt.removeErrorFragments(owner.getFragmentHost());
                }
                return;
            }
            case 10: {
                DeprecatedHdSelectionFragment owner = (DeprecatedHdSelectionFragment) target;
                ResourceState state = (ResourceState) data;
                // Loading and error display are updated from a null state too: null loading and
                // null error are passed through, which clears the loading message and any error.
                ErrorViewsKt.showOrClearMessage((FragmentHost) owner.getFragmentHost(), state == null ? null : Boolean.valueOf(state.loading), null);
                // The retry action on the extended error asks the view model to refresh.
                ErrorViewsKt.showExtendedError$default((FragmentHost) owner.getFragmentHost(), state == null ? null : state.error, null, null, null, () -> {
                    owner.getViewModel().onRefreshClicked();
                    return Unit.INSTANCE;
                }, null, null, null, false, 494);
                if (state != null) {
                    Pair content = (Pair) state.content;
                    if (content != null) {
                        List list = (List) content.getFirst();
                        List list1 = (List) content.getSecond();
                        // Each half of the content Pair is turned into StreamingSelection items,
                        // so the comparison below works on the converted lists and not the raw
                        // rows.
                        List<StreamingSelection> list2 = owner.collectSelectionItems(list);
                        List<StreamingSelection> list3 = owner.collectSelectionItems(list1);
                        // The Intrinsics.areEqual check on the two collected lists chooses between a full reset
                        // with focus restore and an updateItems call with list3 alone.
                        if (Intrinsics.areEqual(list2, list3)) {
                            owner.getAdapter().setItems(list2);
                            // Focus is restored only in the equal-lists branch, and only when a
                            // selected id is remembered.
                            String selectedItemId = owner.getSelectedItemId();
                            if (selectedItemId != null) {
                                // Linear search by id. index counts positions, and focusedIndex
                                // keeps the first position whose id matches.
                                for (PromoItemBase item : (ArrayList<PromoItemBase>) (ArrayList) list2) {
                                    if (Intrinsics.areEqual(item.getId(), selectedItemId)) {
                                        focusedIndex = index;
                                        break;
                                    }
                                    ++index;
                                }
                                // Throws if grid was never assigned. The lambda passed to
                                // selectPosition lets the grid tell the view model that the last
                                // loaded row was selected.
                                HdVerticalGrid grid = owner.grid;
                                if (grid == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("grid");
                                    // throw null raises NullPointerException if Intrinsics.throwUninitializedPropertyAccessException returns.
                                    throw null;
                                }
                                grid.selectPosition(focusedIndex, () -> {
                                    owner.getViewModel().onLastLoadedRowSelected();
                                    return kotlin.Unit.INSTANCE;
                                });
                                return;
                            }
                        } else {
                            owner.getAdapter().setItems(list3);
                        }
                    }
                }
                return;
            }
            case 11: {
                HdHomePageSelectionWindowFragment owner = (HdHomePageSelectionWindowFragment) target;
                PromoblockHeaderItem headerItem = (PromoblockHeaderItem) data;
                // A null header clears the promo id and fades the trailer surface out. When the
                // fade completes, the show-cover task runs so the cover replaces the trailer.
                if (headerItem == null) {
                    PromoblockHeaderPresenter presenter = owner.promoblockHeaderPresenter;
                    if (presenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("promoblockHeaderPresenter");
                        throw null;
                    }
                    presenter.setPromoId(null);
                    TextureView view = presenter.getTrailerSurface();
                    Intrinsics.checkNotNullExpressionValue(view, "trailerSurface");
                    // Wraps the presenter's show-cover Runnable as the completion callback that
                    // startAlphaAnimation expects.
                    kotlin.jvm.functions.Function0<Unit> showCover = () -> {
                        presenter.getShowCoverTask().run();
                        return Unit.INSTANCE;
                    };
                    presenter.startAlphaAnimation(view, false, showCover);

                } else {
                    // A non-null header hides the headers first, then updates the cover and
                    // trailer only if this header's contentId differs from the recorded promo id.
                    owner.hideHeaders(true, false, true);
                    PromoblockHeaderPresenter presenter = owner.promoblockHeaderPresenter;
                    if (presenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("promoblockHeaderPresenter");
                        throw null;
                    }
                    HdBackgroundTrailerPlayerViewModel playTrailer = owner.getPlayerViewModel();
                    if (!Intrinsics.areEqual(presenter.getPromoId(), headerItem.contentId)) {
                        // Without a trailer URL the cover, fade layer and logo are shown, and the
                        // promo id stays unchanged. The player controller is released only when a
                        // player is currently playing.
                        if (headerItem.trailerUrl == null) {
                            presenter.getOnCoverShown().invoke();
                            presenter.getCover().setImageDrawable(headerItem.cover);
                            ((ImageView) presenter.getFade()).setImageDrawable((LayerDrawable) presenter.getFadeDrawable());
                            presenter.setCoverLogo(headerItem.coverLogo);
                            Player currentPlayer = presenter.getPlayerController().currentPlayer;
                            // n is 1 only when a current player exists and reports that it is
                            // playing. A missing player counts as not playing, so nothing is
                            // released.
                            int n = currentPlayer != null && currentPlayer.isPlaying() ? 1 : 0;
                            if (n != 0) {
                                presenter.getPlayerController().release();
                            }
                        } else {
                            presenter.getCover().setImageDrawable(headerItem.cover);
                            ((ImageView) presenter.getFade()).setImageDrawable((LayerDrawable) presenter.getFadeDrawable());
                            presenter.setCoverLogo(headerItem.coverLogo);
                            String trailerUrl = headerItem.trailerUrl;
                            // Only this path records the promo id. A later header with the same
                            // contentId skips the cover and trailer reload.
                            if (trailerUrl != null) {
                                presenter.setPromoId(headerItem.contentId);
                                Handler handler = presenter.getHandler();
                                // Clears pending cover, trailer and pending-task callbacks, so
                                // tasks queued for the previous promo cannot fire after the new
                                // trailer starts.
                                handler.removeCallbacks(presenter.getShowCoverTask());
                                handler.removeCallbacks(presenter.getShowTrailerTask());
                                handler.removeCallbacks(presenter.getPendingTask());
                                playTrailer.playTrailer(trailerUrl);
                                // The pending task is re-posted to run 2000 ms after the trailer
                                // request is made.
                                presenter.getHandler().postDelayed(presenter.getPendingTask(), 2000L);

                            }
                        }
                    }

                    // Runs for every non-null header, whether or not the promo changed. The
                    // controller is marked visible with no initial seek, playback is updated, and
                    // the presenter is shown in the dock.
                    PromoblockHeaderPresenter presenter1 = owner.promoblockHeaderPresenter;
                    if (presenter1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("promoblockHeaderPresenter");
                        throw null;
                    }
                    PromoblockPlayerController controller = presenter1.getPlayerController();
                    controller.visible = true;
                    controller.needsInitialSeek = false;
                    controller.updatePlayback();
                    FrameLayout dockView = (FrameLayout) presenter1.getDock();
                    Intrinsics.checkNotNullExpressionValue(dockView, "dock");
                    presenter1.show(dockView);

                    // Publishes a NavigationConfig built with false to the navigation drawer's
                    // state each time a header arrives.
                    NavigationDrawerViewModel model = owner.getNavigationViewModel();
                    NavigationConfig navigationConfig = new NavigationConfig(false);
                    model.getStateLiveData().setValue(navigationConfig);
                }
                return;
            }
            case 12: {
                TimedSnippetPresenter.TimedSnippetViewHolder owner = (TimedSnippetPresenter.TimedSnippetViewHolder) target;
                TvProgram program = (TvProgram) data;
                int initialState = TimedSnippetPresenter.TimedSnippetViewHolder.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                if (program != null) {
                    // A null program leaves the holder as it was. Otherwise the program is bound
                    // together with the current time taken from timeProvider, so the snippet is
                    // computed against that moment.
                    owner.bindProgram(program, ((Clock) owner.timeProvider.invoke()).getTime());
                }
                return;
            }
            case 13: {
                HdSuggestFragment owner = (HdSuggestFragment) target;
                boolean booleanValue = (Boolean) data;
                ViewGroup group = owner.suggestsGrid;
                if (group != null) {
                    UiUtilsKt.setVisible(group, booleanValue);
                }
                // Visibility follows the flag whenever the grid exists. Focus is requested only
                // when the grid becomes visible, so hiding it never moves focus there.
                if (booleanValue) {
                    ViewGroup group1 = owner.suggestsGrid;
                    if (group1 != null) {
                        group1.requestFocus();
                    }
                }
                return;
            }

            case 14: {
                BaseHdUserProfileFragment owner = (BaseHdUserProfileFragment) target;
                Notification notification = (Notification) data;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                NotificationContainerView container = owner.notificationContainer;
                if (container != null) {
                    // Checked only when a container exists, so a null notification throws here but
                    // is silently ignored when there is no container.
                    Intrinsics.checkNotNullExpressionValue(notification, "it");
                    container.applyNotification(notification);
                }
                return;
            }
            case 15: {
                BaseHdSelectUserProfileFragment owner = (HdSelectUserProfileFragment) target;
                UserSubprofile subprofile = (UserSubprofile) data;
                Objects.requireNonNull(owner);
                if (subprofile != null) {
                    ActiveSubprofilePredicate isActiveSubprofile = new ActiveSubprofilePredicate(subprofile);
                    // indexOfFirst returns a negative number when no profile matches the
                    // predicate, and the next steps drop that value.
                    Number number = owner.getProfilesAdapter().indexOfFirst(isActiveSubprofile);
                    if (number.intValue() < 0) {
                        enabled = false;
                    }
                    // A negative position clears enabled and then number. Example: index 2 scrolls
                    // the carousel to position 2 without animation, while -1 leaves the carousel
                    // where it is.
                    if (!enabled) {
                        number = null;
                    }
                    if (number != null) {
                        owner.getProfilesCarousel().scrollToPositionAndAlign(number.intValue(), false);
                    }
                }
                return;
            }
            case 16: {
                CommunicationFragment owner = (CommunicationFragment) target;
                ResourceState state = (ResourceState) data;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // The loading message and error view are updated before the content is read.
                // Retrying reloads the configuration with a null argument.
                ErrorViewsKt.showOrClearMessage((FragmentHost) owner.getFragmentHost(), state == null ? null : Boolean.valueOf(state.loading), null);
                ErrorViewsKt.showExtendedError$default((FragmentHost) owner.getFragmentHost(), state == null ? null : state.error, null, null, null, () -> {
                    owner.getViewModel().loadConfig(null);
                    return Unit.INSTANCE;
                }, null, null, null, false, 494);
                if (state != null) {
                    // The Triple holds the configuration, the background drawable and the
                    // foreground drawable, in that order.
                    Triple content = (Triple) state.content;
                    if (content != null) {
                        Config config = (Config) content.getFirst();
                        Drawable backgroundResource = (Drawable) content.getSecond();
                        Drawable foregroundResource = (Drawable) content.getThird();
                        // The background colour is applied only when view params and a colour
                        // string are both present. Example: "#FF0000" parses to opaque red and is
                        // set on the content layout.
                        ViewParams params = config.getViewParams();
                        if (params != null) {
                            String backgroundColor = params.getBackgroundColor();
                            if (backgroundColor != null) {
                                // An unparsable colour leaves the background unchanged.
                                Object parsed;
                                try {
                                    // Color.parseColor throws for strings it cannot parse. The
                                    // exception is turned into a value by createFailure, and any
                                    // Result.Failure becomes null below.
                                    parsed = Color.parseColor(backgroundColor);
                                } catch (Throwable t) {
                                    parsed = kotlin.ResultKt.createFailure(t);
                                }
                                // A Failure becomes null, so a bad colour string skips
                                // setBackgroundColor instead of throwing.
                                Number number = (Integer) (parsed instanceof Result.Failure ? null : parsed);
                                if (number != null) {
                                    int intValue = number.intValue();
                                    ViewGroup container = owner.getContentLayout();
                                    if (container != null) {
                                        container.setBackgroundColor(intValue);
                                    }
                                }
                            }
                        }
                        // setImageOrHide receives the drawable for each image even when that
                        // drawable is null.
                        ImageView backgroundImage = owner.getBackgroundImage();
                        if (backgroundImage != null) {
                            UiUtilsKt.setImageOrHide(backgroundImage, backgroundResource);
                        }

                        ImageView foregroundImage = owner.getForegroundImage();
                        if (foregroundImage != null) {
                            UiUtilsKt.setImageOrHide(foregroundImage, foregroundResource);
                        }

                        // The constraints are cloned from the content layout so that only the
                        // pre-title and buttons constraints change. Whether a foreground drawable
                        // exists decides how those two are constrained.
                        ConstraintSet set = new ConstraintSet();
                        set.clone(owner.getContentLayout());
                        if (foregroundResource == null) {
                            if (owner.getPreTitleView() != null) {
                                set.connect(R.id.preTitle, 3, 0, 3);
                                set.applyTo(owner.getContentLayout());
                            }
                            if (owner.getButtonsGroup() != null) {
                                set.connect(R.id.buttons, 4, 0, 4);
                            }
                        } else {
                            // With a foreground, the pre-title is attached to R.id.topGuideline
                            // and the buttons lose their constraint on side 4.
                            if (owner.getPreTitleView() != null) {
                                set.connect(R.id.preTitle, 3, R.id.topGuideline, 3);
                            }
                            if (owner.getButtonsGroup() != null) {
                                set.clear(R.id.buttons, 4);
                            }
                        }
                        set.applyTo(owner.getContentLayout());

                        // Each text view present gets its text from the view params through
                        // setTextOrHide. Missing params or a missing value pass null.
                        TextView preTitleView = owner.getPreTitleView();
                        if (preTitleView != null) {
                            ViewParams params1 = config.getViewParams();
                            UiUtilsKt.setTextOrHide(preTitleView, params1 == null ? null : params1.getPreTitle(), null);
                        }

                        TextView titleView = owner.getTitleView();
                        if (titleView != null) {
                            ViewParams params2 = config.getViewParams();
                            UiUtilsKt.setTextOrHide(titleView, params2 == null ? null : params2.getTitle(), null);
                        }

                        TextView descriptionView = owner.getDescriptionView();
                        if (descriptionView != null) {
                            ViewParams params3 = config.getViewParams();
                            UiUtilsKt.setTextOrHide(descriptionView, params3 == null ? null : params3.getDescription(), null);
                        }

                        TextView offerTextView = owner.getOfferTextView();
                        if (offerTextView != null) {
                            ViewParams params4 = config.getViewParams();
                            UiUtilsKt.setTextOrHide(offerTextView, params4 == null ? null : params4.getOfferText(), null);
                        }

                        // Payment offers, as judged by isPaymentOffer, show the offer text in
                        // cornflower, and other offers use orange.
                        TextView offerTextColorView = owner.getOfferTextView();
                        if (offerTextColorView != null) {
                            Context context = owner.requireContext();
                            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                            int colorRes = owner.isPaymentOffer(config) ? R.color.cornflower : R.color.orange;
                            offerTextColorView.setTextColor(ResourceUtilsKt.getColorCompat(context, colorRes));
                        }

                        TextView offerSubtextView = owner.getOfferSubtextView();
                        if (offerSubtextView != null) {
                            ViewParams params5 = config.getViewParams();
                            UiUtilsKt.setTextOrHide(offerSubtextView, params5 == null ? null : params5.getOfferSubtext(), null);
                        }

                        // The buttons group is shown only when the configuration lists at least
                        // one button. With buttons, the visibility is enabled, which is still true
                        // in this branch.
                        BaseButtonsGroup buttonsGroup = owner.getButtonsGroup();
                        if (buttonsGroup != null) {
                            Collection collection = config.getButtons();
                            boolean visible;
                            if (collection == null || collection.isEmpty()) {
                                visible = false;
                            } else {
                                visible = enabled;
                            }
                            UiUtilsKt.setVisible(buttonsGroup, visible);

                            Iterable iterable = config.getButtons();
                            ArrayList list;
                            if (iterable == null) {
                                list = null;
                            } else {
                                // Builds one ButtonItem per configured button, in order, with the
                                // list presized from the collection size or 10.
                                ArrayList buttonItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                                for (Button button : (Iterable<Button>) iterable) {
                                    String buttonText = button.getText();
                                    // A button without text gets an empty label, so the builder
                                    // never receives null.
                                    if (buttonText == null) {
                                        buttonText = "";
                                    }
                                    ButtonItem.ButtonBuilder builder = new ButtonItem.ButtonBuilder(null);
                                    builder.text = buttonText;
                                    // The focus-state badge icon is added only for payment offers,
                                    // and only on buttons that carry an action.
                                    if (owner.isPaymentOffer(config) && button.getAction() != null) {
                                        Context context2 = owner.requireContext();
                                        Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
                                        builder.setIcon(BadgeDrawableFactory.createFocusStateDrawable(context2, R.dimen.button_corner_radius));
                                    }
                                    // Each click hands the whole configuration and that button's
                                    // action to the view model.
                                    builder.onClick = view -> {
                                        owner.getViewModel().handleAction(config, button.getAction());
                                        return Unit.INSTANCE;
                                    };
                                    buttonItems.add(builder.build());
                                }
                                list = buttonItems;
                            }
                            // A null list is passed when the configuration has no buttons, and the
                            // focus step below is then skipped.
                            buttonsGroup.addButtons(list);
                            List<Button> list1 = config.getButtons();
                            if (list1 != null) {
                                int position = 0;
                                // Finds the first button whose focused flag is exactly TRUE. Null
                                // or false flags do not match.
                                for (Button button : list1) {
                                    if (Intrinsics.areEqual(button.getFocused(), Boolean.TRUE)) {
                                        focusedIndex = position;
                                        break;
                                    }
                                    ++position;
                                }
                                // Falls back to index, which is 0. Example: flags [false, true,
                                // null] focus position 1, and no TRUE flag focuses position 0.
                                buttonsGroup.requestFocusAt(focusedIndex >= 0 ? focusedIndex : index);
                                return;
                            }
                        }
                    }
                }
                return;
            }
            case 17: {
                BaseNpsFragment owner = (BaseNpsFragment) target;
                String text = (String) data;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                TextView subtitleText = owner.subtitleText;
                if (subtitleText != null) {
                    // A null text is passed to setTextOrHide.
                    UiUtilsKt.setTextOrHide(subtitleText, text, null);
                }
                return;
            }
            case 18: {
                BaseExecSubscriptionPaymentFragment owner = (BaseExecSubscriptionPaymentFragment) target;
                String text = (String) data;
                int initialState = BaseExecSubscriptionPaymentFragment.INITIAL_STATE;
                // Purchase starts only when the view model exposes a purchase source. The payload
                // string and the host activity are passed to launchPurchase.
                PurchaseService service = ((ExecSubscriptionPaymentViewModel) owner.getViewModel()).getPurchaseSource();
                if (service != null) {
                    FragmentActivity activity = owner.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    service.launchPurchase(text, activity);
                }
                return;
            }
            case 19: {
                ImageView owner = (ImageView) target;
                ResourceState state = (ResourceState) data;
                Map<String, Integer> drawableByProvider = BaseSubscriptionUnavailableDialogActivity.drawableByProvider;
                Intrinsics.checkNotNullParameter(owner, "$subscriptionUnavailableImage");
                if (state != null) {
                    String provider = (String) state.content;
                    if (provider != null) {
                        // The content string is looked up in drawableByProvider. A null state,
                        // null content or unknown key leaves index at its default of 0.
                        Integer drawableRes = BaseSubscriptionUnavailableDialogActivity.drawableByProvider.get(provider);
                        if (drawableRes != null) {
                            index = drawableRes;
                        }
                    }
                }
                // Called on every emission, so the image is reset to the fallback resource id 0
                // when no provider mapping is found.
                owner.setImageResource(index);
                return;
            }
            case 20: {
                ProfileBalanceViewHolder owner = (ProfileBalanceViewHolder) target;
                ResourceState state = (ResourceState) data;
                Intrinsics.checkNotNullParameter(owner, "$presenter");
                // state is dereferenced without a null check. A null price or null value passes
                // null to showWalletAmount.
                PriceDetails price = (PriceDetails) state.content;
                if (price != null) {
                    BigDecimal decimal = price.getValue();
                    if (decimal != null) {
                        // intValue drops the fraction. Example: 199.99 becomes 199.
                        walletAmount = decimal.intValue();
                        result = walletAmount;
                    }
                }
                owner.showWalletAmount(walletAmount);
                return;
            }
            case 21: {
                Activity owner = (TvContentPlayerActivity) target;
                PageType type = (PageType) data;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Any page type other than TV finishes the player activity. A TV page keeps it
                // open.
                if (type != PageType.TV) {
                    owner.finish();
                }
                return;
            }
            case 22: {
                InputSubscriptionPromocodeFragment owner = (InputSubscriptionPromocodeFragment) target;
                InputErrorState errorState = (InputErrorState) data;

                TextView errorText = owner.getErrorText();
                // Throws NullPointerException if the fragment has no error text view.
                Intrinsics.checkNotNull(errorText);
                UiUtilsKt.setVisible(errorText, false);
                // The inline error text is hidden and the full error fragment is shown instead.
                // Its title, subtitle and button text come from the error state, and
                // ShowErrorStateAction gets both the state and the fragment.
                ErrorViewExtensionsKt.showBasicErrorFragment(owner.getFragmentHost(), errorState.title, errorState.subtitle, errorState.action.getText(), new ShowErrorStateAction(errorState, owner), true);
                return;
            }

            case 23: {
                TvProgramViewPresenter owner = (TvProgramViewPresenter) target;
                List list = (List) data;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Only the size of the list is used. The count is stored before the visibility
                // update, which reads it.
                owner.audioTrackCount = list.size();
                owner.updateTrackSettingsVisibility();
                return;
            }

            default: {
                TrackVariantsView owner = (TrackVariantsView) target;
                List list = (List) data;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // The listener is removed while the group is rebuilt, so populating it and
                // restoring the selection fire no change callbacks.
                owner.subtitlesGroup.setOnCheckedChangeListener(null);
                RadioGroup subtitlesGroup = owner.subtitlesGroup;
                Intrinsics.checkNotNullExpressionValue(list, "it");
                owner.populateGroup(subtitlesGroup, list);
                // Links focus between the audio and subtitles groups in both directions, with the
                // boolean telling the two links apart.
                owner.linkFocusNeighbors(owner.audioGroup, owner.subtitlesGroup, true);
                owner.linkFocusNeighbors(owner.subtitlesGroup, owner.audioGroup, false);
                owner.focusSelected(owner.subtitlesGroup);
                // The listener is reattached last, so later user changes are reported again.
                owner.subtitlesGroup.setOnCheckedChangeListener(owner.changeListener);
                return;
            }
        }
    }

    /**
     * The ImageView target is the subscription-unavailable image, handled by case 19.
     */
    public ChangeDispatcher(ImageView target) {
        this.kind = 19;
        this.target = target;
    }

    /**
     * Each constructor below pairs one target type with its kind, and that pairing is what keeps
     * the casts in onChanged valid.
     */
    public ChangeDispatcher(i_2 target) {
        this.kind = 0; this.target = target;
    }

    public ChangeDispatcher(AutoLoginRetryActivity target) {
        this.kind = 1; this.target = target;
    }

    public ChangeDispatcher(PlayerHolder target) {
        this.kind = 6;
        this.target = target;
    }

    public ChangeDispatcher(ProfileBalanceViewHolder target) {
        this.kind = 20;
        this.target = target;
    }

    public ChangeDispatcher(MutableLiveState target) {
        this.kind = 4;
        this.target = target;
    }

    public ChangeDispatcher(AgeRestrictionButton target) {
        this.kind = 7;
        this.target = target;
    }

    public ChangeDispatcher(TimedSnippetPresenter.TimedSnippetViewHolder target) {
        this.kind = 12;
        this.target = target;
    }

    public ChangeDispatcher(GooglePayActivity target) {
        this.kind = 2;
        this.target = target;
    }

    public ChangeDispatcher(TvPlayerViewModel target) {
        this.kind = 3;
        this.target = target;
    }

    public ChangeDispatcher(HdMusicCatalogViewModel target) {
        this.kind = 5;
        this.target = target;
    }

    public ChangeDispatcher(FavoritesFragment target) {
        this.kind = 8;
        this.target = target;
    }

    public ChangeDispatcher(HdHomeFragment target) {
        this.kind = 9;
        this.target = target;
    }

    public ChangeDispatcher(DeprecatedHdSelectionFragment target) {
        this.kind = 10;
        this.target = target;
    }

    public ChangeDispatcher(HdHomePageSelectionWindowFragment target) {
        this.kind = 11;
        this.target = target;
    }

    public ChangeDispatcher(HdSuggestFragment target) {
        this.kind = 13;
        this.target = target;
    }

    public ChangeDispatcher(BaseHdUserProfileFragment target) {
        this.kind = 14;
        this.target = target;
    }

    public ChangeDispatcher(HdSelectUserProfileFragment target) {
        this.kind = 15;
        this.target = target;
    }

    public ChangeDispatcher(CommunicationFragment target) {
        this.kind = 16;
        this.target = target;
    }

    public ChangeDispatcher(BaseNpsFragment target) {
        this.kind = 17;
        this.target = target;
    }

    public ChangeDispatcher(BaseExecSubscriptionPaymentFragment target) {
        this.kind = 18;
        this.target = target;
    }

    public ChangeDispatcher(TvContentPlayerActivity target) {
        this.kind = 21;
        this.target = target;
    }

    public ChangeDispatcher(InputSubscriptionPromocodeFragment target) {
        this.kind = 22;
        this.target = target;
    }

    public ChangeDispatcher(TvProgramViewPresenter target) {
        this.kind = 23;
        this.target = target;
    }

    /**
     * Kind 24 has no explicit case and reaches the default branch, which rebuilds the subtitle
     * track group.
     */
    public ChangeDispatcher(TrackVariantsView target) {
        this.kind = 24;
        this.target = target;
    }
}
