/*
 * Scales targetView back from pressedScaleFactor to initScaleFactor on both axes. It passes false
 * as the direction, and onScaleStart is posted with that same false.
 */
package ru.syreno.tv.utils

import android.view.View

internal class AutoScaleOnPressReleased(
    private val targetView: View,
    private val pressedScaleFactor: Float,
    private val initScaleFactor: Float,
    private val duration: Long,
    private val onScaleStart: ((View, Boolean) -> Unit)?
) : Function0<Unit> {
    override fun invoke() {
        targetView.animateScaleFromFocus(
            false,
            pressedScaleFactor,
            initScaleFactor,
            duration,
            onScaleStart
        )
    }
}
