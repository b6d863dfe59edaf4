/*
 * Sets the focus view's layout width to each animated value; assigning layoutParams back makes the
 * view request a new layout, and nothing happens while params are null.
 */
package ru.syreno.tv.presentation.base.view

import android.view.ViewGroup
import app.animation.FocusViewMover as FocusMoveController

private class UpdateFocusViewWidthLambda(
    private val viewMover: FocusMoveController
) : (Int) -> Unit {
    override fun invoke(intValue: Int) {
        val focusView = viewMover.focusView
        (focusView.layoutParams as? ViewGroup.LayoutParams)?.let {
            it.width = intValue
            focusView.layoutParams = it
        }
    }
}
