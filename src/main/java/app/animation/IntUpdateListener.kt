/*
 * Adapts a lambda taking an Int into a ValueAnimator update listener by casting each animated
 * value to Int.
 */
package app.animation

import android.animation.ValueAnimator

class IntUpdateListener(
    private val updateListener: (Int) -> Unit
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        updateListener(animator.animatedValue as Int)
    }
}
