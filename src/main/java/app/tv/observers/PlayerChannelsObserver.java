/*
 * Handles values for a TvPlayerFragment, with kind choosing the branch. Kind 0 forwards an
 * ErrorInfo to showError. Kind 1 writes a formatted clock time into the controls. Other kinds
 * switch the channels grid between a skeleton with shimmer animation, a list of channels and an
 * empty view. The grid branch reads a State's loading flag, content list and error, and loading
 * takes priority over content. The last two branches only act through the fragment's
 * controlsPresenter field, so their updates are dropped while that field is null.
 */
package app.tv.observers;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.Observer;

import app.content4.ErrorInfo;
import app.content4.State;
import app.presentation.channel.ChannelCategoryViewHolder;
import app.tv.ui.TvScreenUtilsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import ui.channelgrid.AnimatorRestartListener;
import ui.channelgrid.ChannelGridLayoutListener;

import ru.syreno.tv.hd.presentation.base.view.rv.GridSelectionAction;
import ru.syreno.tv.hd.presentation.base.view.rv.HdVerticalGrid;
import ru.syreno.tv.presentation.tv.TvPlayerFragment;
import ru.syreno.tv.presentation.tv.view.channelsgrid.TvChannelsGridPresenter;
import ru.syreno.tv.presentation.tv.view.playercontrols.TvPlayerControlsPresenter;
import ru.syreno.tv.utils.FormatUtilsKt;

/**
 * Observer of the player fragment; {@code kind} selects what is observed.
 */
public final class PlayerChannelsObserver implements Observer {

    /**
     * 0 and 1 are matched exactly; any other value runs the channels grid branch.
     */
    public final int kind;
    public final TvPlayerFragment fragment;

    public PlayerChannelsObserver(TvPlayerFragment tvPlayerFragment, int i) {
        this.kind = i;
        this.fragment = tvPlayerFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                TvPlayerFragment playerFragment = this.fragment;
                ErrorInfo errorInfo = (ErrorInfo) obj;
                int i = TvPlayerFragment.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerFragment, "this$0");
                playerFragment.showError(errorInfo);
                return;
            case 1:
                // Current time in the player controls
                TvPlayerFragment playerFragment2 = this.fragment;
                // formatLocalTime gets the raw long, and a null Long fails the intrinsic check
                // below rather than unboxing.
                Long time = (Long) obj;
                int i2 = TvPlayerFragment.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerFragment2, "this$0");
                TvPlayerControlsPresenter tvPlayerControlsPresenter = playerFragment2.controlsPresenter;
                if (tvPlayerControlsPresenter != null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(time, "it");
                    long timeMillis = time.longValue();
                    ChannelCategoryViewHolder channelCategoryViewHolder = tvPlayerControlsPresenter.timePresenter;
                    Objects.requireNonNull(channelCategoryViewHolder);
                    String formattedLocalTime = FormatUtilsKt.formatLocalTime(timeMillis);
                    // The text is only set when the formatted string differs, so two updates that
                    // format to the same string leave the TextView untouched.
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(formattedLocalTime, channelCategoryViewHolder.time.getText())) {
                        channelCategoryViewHolder.time.setText(formattedLocalTime);
                    }
                }
                return;
            default:
                // Channels grid state
                TvPlayerFragment playerFragment3 = this.fragment;
                State state = (State) obj;
                int i3 = TvPlayerFragment.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerFragment3, "this$0");
                TvPlayerControlsPresenter tvPlayerControlsPresenter2 = playerFragment3.controlsPresenter;
                if (tvPlayerControlsPresenter2 != null) {
                    TvChannelsGridPresenter tvChannelsGridPresenter = tvPlayerControlsPresenter2.channelsGridPresenter;
                    Objects.requireNonNull(tvChannelsGridPresenter);
                    // A null state gives a null list and fails the loading test, so it falls
                    // through to the last branch and shows the empty view without reading
                    // state.error.
                    List list = state == null ? null : (List) state.content;
                    if (state != null && state.loading) {
                        // The skeleton is set up only when the grid does not already hold the
                        // skeleton adapter, so repeated loading states do not restart the shimmer.
                        if (!kotlin.jvm.internal.Intrinsics.areEqual(tvChannelsGridPresenter.channelsGrid.getAdapter(), tvChannelsGridPresenter.getSkeletonAdapter())) {
                            // Selection is turned off while the placeholders are shown.
                            tvChannelsGridPresenter.channelsGrid.setSelectionStrategy(GridSelectionAction.NoSelection.INSTANCE);
                            tvChannelsGridPresenter.channelsGrid.setAdapter(tvChannelsGridPresenter.getSkeletonAdapter());
                            HdVerticalGrid grid = tvChannelsGridPresenter.channelsGrid;
                            // Shimmer animations are built per child view, which needs a finished
                            // layout. If the grid has not been laid out yet, or a layout is
                            // pending, a ChannelGridLayoutListener holding the presenter is
                            // attached instead.
                            if (ViewCompat.isLaidOut(grid) && !grid.isLayoutRequested()) {
                                if (kotlin.jvm.internal.Intrinsics.areEqual(tvChannelsGridPresenter.channelsGrid.getAdapter(), tvChannelsGridPresenter.getSkeletonAdapter())) {
                                    // Animate all visible children together
                                    ArrayList<Animator> animators = new ArrayList<>();
                                    int childCount = grid.getChildCount();
                                    for (int index = 0; index < childCount; index++) {
                                        View childAt = grid.getChildAt(index);
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(childAt, "getChildAt(index)");
                                        animators.add(TvScreenUtilsKt.createShimmerAnimation(childAt));
                                    }
                                    // With zero children no set is created, and the presenter's
                                    // selection animator is left as it was.
                                    if (!animators.isEmpty()) {
                                        AnimatorSet animatorSet = new AnimatorSet();
                                        // All shimmer animations play together in one set.
                                        animatorSet.playTogether(animators);
                                        // AnimatorRestartListener gets the set itself. The started
                                        // set is then stored through setSelectionAnimator, which
                                        // gives the presenter a handle to it.
                                        animatorSet.addListener(new AnimatorRestartListener(animatorSet));
                                        animatorSet.start();
                                        tvChannelsGridPresenter.setSelectionAnimator(animatorSet);
                                    }
                                }
                            } else {
                                grid.addOnLayoutChangeListener(new ChannelGridLayoutListener(tvChannelsGridPresenter));
                            }
                        }
                    } else if (list != null && !list.isEmpty()) {
                        tvChannelsGridPresenter.resetGrid();
                        tvChannelsGridPresenter.channelsGrid.setVisibility(0);
                        tvChannelsGridPresenter.noChannelsView.setVisibility(4);
                        tvChannelsGridPresenter.showChannels(list);
                    } else if (list == null || list.isEmpty() || state.error != null) {
                        tvChannelsGridPresenter.resetGrid();
                        tvChannelsGridPresenter.noChannelsView.setVisibility(0);
                        tvChannelsGridPresenter.channelsGrid.setVisibility(4);
                        tvChannelsGridPresenter.showChannels(EmptyList.INSTANCE);
                    }
                }
                return;
        }
    }
}
