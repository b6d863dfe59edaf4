/*
 * Turns each new integer value of a ValueAnimator into a DotProgressBar's current index and starts
 * the dot animator for that index.
 */
package app.animation

import android.animation.ValueAnimator
import ru.syreno.tv.presentation.base.view.DotProgressBar

class DotProgressAnimationListener(
    private val animator: ValueAnimator,
    private val dotProgressBar: DotProgressBar
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator?) {
        with(animator) {
            // Frames that repeat the same value are skipped, so each dot animator starts only once
            // per index change.
            if (animatedValue != dotProgressBar.currentIndex) {
                dotProgressBar.currentIndex = animatedValue as Int
                // The last value, dotCount, has no dot of its own.
                dotProgressBar.dotAnimators.getOrNull(dotProgressBar.currentIndex)?.start()
            }
        }
    }
}
