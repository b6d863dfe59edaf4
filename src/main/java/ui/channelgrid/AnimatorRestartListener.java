/*
 * Restarts an AnimatorSet each time it ends, so the set loops until cancelled. A cancel sets a
 * flag that stops the following end from restarting it, and every new start clears that flag.
 */
package ui.channelgrid;

import android.animation.Animator;
import android.animation.AnimatorSet;

import ru.syreno.tv.utils.AnimatorListenerKt;
import ru.syreno.tv.utils.ExtendedAnimatorListener;

public final class AnimatorRestartListener implements ExtendedAnimatorListener {
    public final AnimatorSet animatorSet;
    public boolean cancelled;

    public AnimatorRestartListener(AnimatorSet animatorSet) {
        this.animatorSet = animatorSet;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        this.cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Animator.cancel() calls onAnimationEnd right after onAnimationCancel, so without this
        // check a cancelled set would immediately start again.
        if (!this.cancelled) {
            this.animatorSet.start();
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.cancelled = false;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        AnimatorListenerKt.onAnimationCancel(this, animator);
    }
}
