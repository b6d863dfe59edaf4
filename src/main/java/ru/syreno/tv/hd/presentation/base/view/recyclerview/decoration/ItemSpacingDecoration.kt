/*
 * Computes item offsets for lists backed by a DelegatingListAdapter and spaces only the items that
 * pass isSupportedItem. Grid layouts split the cross-axis spacing by span index so that every gap
 * between spans comes out equal and the outer spans get none. Linear layouts add spacing on both
 * sides of each inner edge along the scroll axis.
 */
package ru.syreno.tv.hd.presentation.base.view.recyclerview.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.adapter.DelegatingListAdapter
import ru.syreno.tv.utils.column
import ru.syreno.tv.utils.findItemRowCol
import viewmodel.ViewHolderModel

/**
 * Adds spacing between the items of a linear or grid list, leaving the outer edges of the list without it.
 */
class ItemSpacingDecoration(
    private val leftSpacing: Int = 0,
    private val topSpacing: Int = 0,
    private val rightSpacing: Int = 0,
    private val bottomSpacing: Int = 0,
    private val isSupportedItem: (ViewHolderModel) -> Boolean = { true }
) : RecyclerView.ItemDecoration() {

    // Maps horizontalSpacing to left and right and verticalSpacing to top and bottom; the argument
    // order differs from the primary constructor.
    constructor(
        verticalSpacing: Int = 0,
        horizontalSpacing: Int = 0,
        isSupportedItem: (ViewHolderModel) -> Boolean
    ) : this(horizontalSpacing, verticalSpacing, horizontalSpacing, verticalSpacing, isSupportedItem)

    override fun getItemOffsets(
        outSpacing: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val recyclerAdapter = parent.adapter as? DelegatingListAdapter
            ?: throw IllegalArgumentException("Adapter must be implemented by RecyclerAdapter.")

        val position = parent.getChildAdapterPosition(view)
        val item = recyclerAdapter.currentList.elementAtOrNull(position) ?: return
        if (position != RecyclerView.NO_POSITION && isSupportedItem(item)) {
            // GridLayoutManager must be matched before LinearLayoutManager, since it is a subclass
            // and would otherwise take the linear branch.
            when (val lm = parent.layoutManager) {
                is GridLayoutManager -> {
                    val (row, column) = parent.findItemRowCol(position)
                    if (lm.orientation == RecyclerView.VERTICAL) {
                        val isFirstRow = row == 0
                        // Looks up the row of the final adapter position, so only items in that
                        // row lose their bottom spacing.
                        val isLastRow = row == parent.findItemRowCol(lm.itemCount - 1).let { (lastRow, _) -> lastRow }
                        // Integer division splits the gap. With spanCount 3 and 30 on both sides,
                        // column 0 gets left 0 and right 20, column 1 gets 10 and 10, and column 2
                        // gets 20 and 0, so each inner gap totals 30.
                        outSpacing.set(
                            leftSpacing * column / lm.spanCount,
                            if (!isFirstRow) topSpacing else 0,
                            rightSpacing - (column + 1) * rightSpacing / lm.spanCount,
                            if (!isLastRow) bottomSpacing else 0
                        )
                    } else {
                        // Right is always 0 here, so spacing along the scroll axis comes only from
                        // the left edge of columns after the first. Top and bottom use the same
                        // span split as the vertical case, indexed by row.
                        val isFirstColumn = column <= 0
                        outSpacing.set(
                            if (!isFirstColumn) leftSpacing else 0,
                            topSpacing * row / lm.spanCount,
                            0,
                            bottomSpacing - (row + 1) * bottomSpacing / lm.spanCount
                        )
                    }
                }
                is LinearLayoutManager -> {
                    if (lm.orientation == RecyclerView.VERTICAL) {
                        // Left and right apply to every item. With 16 for both top and bottom,
                        // neighbours end up 32 apart, while the first item's top and the last
                        // item's bottom stay 0.
                        outSpacing.set(
                            leftSpacing,
                            if (position > 0) topSpacing else 0,
                            rightSpacing,
                            if (position < lm.itemCount - 1) bottomSpacing else 0
                        )
                    } else {
                        // This mirrors the vertical case: the left edge is skipped on the first
                        // item, the right edge on the last, and top and bottom always apply.
                        outSpacing.set(
                            if (position > 0) leftSpacing else 0,
                            topSpacing,
                            if (position < lm.itemCount - 1) rightSpacing else 0,
                            bottomSpacing
                        )
                    }
                }
            }
        }
    }
}
