/*
 * Sets only the focus view's left edge to each animated value and leaves right unchanged, so the
 * view widens or narrows.
 */
package ru.syreno.tv.presentation.base.view

import app.animation.FocusViewMover as FocusMoveController

private class MoveFocusViewLambda2(
    private val viewMover: FocusMoveController
) : (Int) -> Unit {
    override fun invoke(intValue: Int) {
        viewMover.focusView.left = intValue
    }
}
