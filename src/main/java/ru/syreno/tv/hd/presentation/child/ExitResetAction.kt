/*
 * Undoes the exit hold: clears the activated state, restores the given elevation, cancels the fill
 * animation and empties the progress bar.
 */
package ru.syreno.tv.hd.presentation.child

import android.animation.ObjectAnimator
import android.view.View
import android.widget.ProgressBar

internal class ExitResetAction(
    private val view: View,
    private val elevation: Float,
    private val exitAnimation: ObjectAnimator,
    private val exitProgress: ProgressBar
) : () -> Unit {

    override fun invoke() {
        view.isActivated = false
        view.elevation = elevation
        exitAnimation.cancel()
        exitProgress.progress = 0
    }
}
