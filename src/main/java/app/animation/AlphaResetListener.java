/*
 * Animator listener that hides a view by setting its alpha to zero when an animation is cancelled;
 * the other three callbacks only check their argument.
 */
package app.animation;

import android.animation.Animator;
import android.view.View;

public final class AlphaResetListener implements Animator.AnimatorListener {
    public final View view;

    public AlphaResetListener(View view) {
        this.view = view;
    }

    /**
     * Android delivers onAnimationEnd after a cancel as well, but only this callback acts, so a
     * run that finishes normally keeps whatever alpha it reached.
     */
    @Override
    public void onAnimationCancel(Animator animator) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");
        this.view.setAlpha(0.0f);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");
    }
}
