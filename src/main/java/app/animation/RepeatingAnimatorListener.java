/*
 * Loops an animation for a DotProgressBar: each time an animation ends, it restarts the stored
 * animator after a delay equal to the bar's progressDuration.
 */
package app.animation;

import android.animation.Animator;
import android.animation.ValueAnimator;

import ru.syreno.tv.presentation.base.view.DotProgressBar;

public final class RepeatingAnimatorListener implements Animator.AnimatorListener {
    public final ValueAnimator animator;
    public final DotProgressBar bar;

    public RepeatingAnimatorListener(ValueAnimator valueAnimator, DotProgressBar dotProgressBar) {
        this.animator = valueAnimator;
        this.bar = dotProgressBar;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");
    }

    /**
     * Android also calls onAnimationEnd after cancel(), so a cancelled run is restarted here too.
     * The delay is read from the bar on every restart, so a changed progressDuration applies to
     * the next cycle.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");
        this.animator.setStartDelay(this.bar.progressDuration);
        this.animator.start();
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
