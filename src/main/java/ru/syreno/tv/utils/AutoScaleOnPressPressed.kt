/*
 * Two classes here and one in the next file are callbacks that take no arguments. Each one scales
 * targetView in one direction through animateScaleFromFocus. This one scales the view up to
 * pressedScaleFactor, and its partner scales it back to initScaleFactor.
 */
package ru.syreno.tv.utils

import android.view.View

internal class AutoScaleOnPressPressed(
    private val targetView: View,
    private val pressedScaleFactor: Float,
    private val initScaleFactor: Float,
    private val duration: Long,
    private val onScaleStart: ((View, Boolean) -> Unit)?
) : Function0<Unit> {
    override fun invoke() {
        targetView.animateScaleFromFocus(
            true,
            pressedScaleFactor,
            initScaleFactor,
            duration,
            onScaleStart
        )
    }
}
