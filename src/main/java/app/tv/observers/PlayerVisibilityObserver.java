/*
 * Switches the skeleton, the category label and the loading indicator of a TvPlayerFragment
 * according to kind. Kind 0 takes a loading Boolean, kind 1 a TvCategory, and other kinds a
 * progress Boolean. The skeleton branch owns the fragment's animatorSet field, replacing it on
 * each true value and cancelling it on false. On false it also consumes the controls presenter's
 * one-shot showCategoryHint flag. Null Booleans fail the Kotlin null checks before unboxing.
 */
package app.tv.observers;

import android.animation.AnimatorSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import app.presentation.channel.ChannelCategoryViewHolder;
import app.tv.model.TvCategory;
import app.tv.ui.TvScreenUtilsKt;

import ru.syreno.tv.presentation.tv.TvPlayerFragment;
import ru.syreno.tv.presentation.tv.view.playercontrols.TvPlayerControlsPresenter;
import ru.syreno.tv.utils.UiUtilsKt;

/**
 * Observer of the player fragment; {@code kind} selects what is observed.
 */
public final class PlayerVisibilityObserver implements Observer {

    public final int kind;
    public final TvPlayerFragment fragment;

    public PlayerVisibilityObserver(TvPlayerFragment tvPlayerFragment, int i) {
        this.kind = i;
        this.fragment = tvPlayerFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                // Skeleton visibility
                TvPlayerFragment playerFragment = this.fragment;
                Boolean isLoading = (Boolean) obj;
                int i = TvPlayerFragment.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(isLoading, "it");
                if (isLoading.booleanValue()) {
                    View view = playerFragment.skeleton;
                    if (view != null) {
                        UiUtilsKt.setVisible(view, true);
                        // Each true value stops any earlier shimmer, then builds a new one and
                        // stores it, so the false branch cancels the one that is running.
                        AnimatorSet previousShimmer = playerFragment.animatorSet;
                        if (previousShimmer != null) {
                            // Listeners are removed before cancel, so the old set's
                            // SkeletonAnimationListener is not told about this cancellation.
                            previousShimmer.removeAllListeners();
                            previousShimmer.cancel();
                        }
                        AnimatorSet shimmer = TvScreenUtilsKt.createShimmerAnimation(view);
                        // The new set is stored before it starts, so a later false value finds and
                        // cancels this one.
                        playerFragment.animatorSet = shimmer;
                        shimmer.addListener(new SkeletonAnimationListener(playerFragment));
                        AnimatorSet animatorSet = playerFragment.animatorSet;
                        if (animatorSet != null) {
                            animatorSet.start();
                        }
                    }
                } else {
                    // Hiding runs even without a skeleton view. The stored shimmer is cancelled
                    // with its listeners still attached, unlike the replacement path above.
                    View view2 = playerFragment.skeleton;
                    if (view2 != null) {
                        UiUtilsKt.setVisible(view2, false);
                    }
                    AnimatorSet animatorSet2 = playerFragment.animatorSet;
                    if (animatorSet2 != null) {
                        animatorSet2.cancel();
                    }
                    TvPlayerControlsPresenter tvPlayerControlsPresenter = playerFragment.controlsPresenter;
                    if (tvPlayerControlsPresenter != null) {
                        // The top container is shown only when loading ends while the hint flag is
                        // set and the container is hidden. The flag is cleared either way, so this
                        // happens at most once per setting of the flag.
                        if (tvPlayerControlsPresenter.showCategoryHint) {
                            ViewGroup topContainer = tvPlayerControlsPresenter.getControlsView().getTopContainer();
                            if (topContainer != null && !UiUtilsKt.isVisible(topContainer)) {
                                tvPlayerControlsPresenter.getControlsView().showTopContainer(true);
                            }
                        }
                        tvPlayerControlsPresenter.showCategoryHint = false;
                    }
                }
                return;
            case 1:
                TvPlayerFragment playerFragment2 = this.fragment;
                TvCategory tvCategory = (TvCategory) obj;
                int i2 = TvPlayerFragment.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerFragment2, "this$0");
                TvPlayerControlsPresenter tvPlayerControlsPresenter2 = playerFragment2.controlsPresenter;
                if (tvPlayerControlsPresenter2 != null) {
                    ChannelCategoryViewHolder channelCategoryViewHolder = tvPlayerControlsPresenter2.timePresenter;
                    // A null category is not filtered out; it is stored and bound like any other.
                    channelCategoryViewHolder.category = tvCategory;
                    channelCategoryViewHolder.bindCategory();
                }
                return;
            default:
                // Progress bar visibility
                TvPlayerFragment playerFragment3 = this.fragment;
                Boolean showProgress = (Boolean) obj;
                int i3 = TvPlayerFragment.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerFragment3, "this$0");
                ProgressBar progressBar = playerFragment3.loadingIndicator;
                if (progressBar != null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(showProgress, "it");
                    // True shows the indicator and false hides it. While the indicator field is
                    // null, the value is dropped.
                    UiUtilsKt.setVisible(progressBar, showProgress.booleanValue());
                }
                return;
        }
    }
}
