/*
 * Begins the exit hold by activating the view, dropping its elevation and starting the fill
 * animation.
 */
package ru.syreno.tv.hd.presentation.child

import android.animation.ObjectAnimator
import android.view.View

internal class ExitStartAction(
    private val exitAnimation: ObjectAnimator,
    private val view: View
) : () -> Unit {

    override fun invoke() {
        // Repeated calls while it runs are ignored.
        if (!exitAnimation.isStarted) {
            view.isActivated = true
            view.elevation = 0f
            exitAnimation.start()
        }
    }
}
