/*
 * Moves a FocusMoveController's focus view to each animated value: horizontally it sets left and
 * derives right from the layout width, and vertically it sets top and derives bottom from the
 * layout height.
 */
package ru.syreno.tv.presentation.base.view

import app.animation.FocusViewMover as FocusMoveController

private class MoveFocusViewLambda1(
    private val horizontalMove: Boolean,
    private val viewMover: FocusMoveController
) : (Int) -> Unit {
    override fun invoke(intValue: Int) {
        if (horizontalMove) {
            viewMover.focusView.left = intValue
            viewMover.focusView.right = intValue + viewMover.focusView.layoutParams.width
        } else {
            viewMover.focusView.top = intValue
            viewMover.focusView.bottom = intValue + viewMover.focusView.layoutParams.height
        }
    }
}
