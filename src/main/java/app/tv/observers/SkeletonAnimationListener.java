/*
 * Keeps the fragment's skeleton shimmer looping. Each natural end restarts the fragment's current
 * animatorSet, and a cancel sets a flag that blocks the restart.
 */
package app.tv.observers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

import ru.syreno.tv.presentation.tv.TvPlayerFragment;

/**
 * Restarts the fragment's skeleton shimmer each time it ends, unless it ended through cancel().
 */
public final class SkeletonAnimationListener extends AnimatorListenerAdapter {

    public final TvPlayerFragment fragment;
    public boolean cancelled;

    public SkeletonAnimationListener(TvPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.cancelled = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Android calls onAnimationEnd after onAnimationCancel, so this flag is what stops that
        // end from restarting.
        this.cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        AnimatorSet animatorSet = this.fragment.animatorSet;
        if (!this.cancelled && animatorSet != null) {
            animatorSet.start();
        }
    }
}
