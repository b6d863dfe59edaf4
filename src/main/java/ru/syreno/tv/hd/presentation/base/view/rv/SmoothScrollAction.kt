/*
 * Callable that smoothly scrolls the grid to one fixed adapter position.
 */
package ru.syreno.tv.hd.presentation.base.view.rv

class SmoothScrollAction(private val grid: HdVerticalGrid, private val position: Int) : () -> Unit {
    override fun invoke() {
        grid.smoothScrollToPosition(position)
    }
}
