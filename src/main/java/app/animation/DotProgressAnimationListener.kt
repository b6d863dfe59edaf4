package app.animation

import android.animation.ValueAnimator
import ru.syreno.tv.presentation.base.view.DotProgressBar

class DotProgressAnimationListener(
    private val animator: ValueAnimator,
    private val dotProgressBar: DotProgressBar
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator?) {
        with(animator) {
            // Reads the constructor's animator, not the callback argument. A dot animator is
            // started only when the value moves off the bar's current index.
            if (animatedValue != dotProgressBar.currentIndex) {
                val nextAnimator = dotProgressBar.dotAnimators[animatedValue as Int]
                nextAnimator.start()
            }
        }
    }
}
