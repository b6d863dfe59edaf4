package playeranimation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Runs onEnd when the animation ends, also when it is cancelled.
 */
class AnimatorEndListener(private val onEnd: () -> Unit) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        onEnd()
    }
}
