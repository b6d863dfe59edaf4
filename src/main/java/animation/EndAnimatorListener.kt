package animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Runs onEnd once the animation ends, cancelled or not.
 */
class EndAnimatorListener(private val onEnd: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) = onEnd()
}
