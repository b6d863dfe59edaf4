package ru.syreno.tv.hd.presentation.selectionwindow

import ru.syreno.tv.hd.presentation.base.view.rv.HdHorizontalGrid

/**
 * Provides the current height of the grid.
 */
internal class HorizontalGridHeightProvider(private val grid: HdHorizontalGrid) : () -> Int {
    override fun invoke(): Int {
        // Read on each call, so it is zero until the grid has been laid out.
        return grid.height
    }
}
