/*
 * Passes each animation frame's value to a progress bar as its current progress, then invalidates
 * the bar so it redraws.
 */
package com.yandex.passport.ui.animation

import android.animation.ValueAnimator
import com.yandex.passport.internal.widget.FancyProgressBar

class ProgressBarAnimatorListener(val progressBar: FancyProgressBar) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The cast throws ClassCastException unless the animator produces Float values, as
        // ValueAnimator.ofFloat does.
        val progress: Float = animator.animatedValue as Float
        progressBar.setCurrentProgress(progress)
        progressBar.invalidate()
    }
}
