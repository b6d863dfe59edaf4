/*
 * Computes item offsets so that only items in the leading and trailing span groups get spacing,
 * and inner items get none from this decoration. It reads the item model from a
 * DelegatingListAdapter to apply isSupportedItem. It takes the orientation from a
 * LinearLayoutManager, which a GridLayoutManager also is; with any other layout manager nothing is
 * set.
 */
package ru.syreno.tv.hd.presentation.base.view.recyclerview.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.adapter.DelegatingListAdapter
import ru.syreno.tv.utils.isSameSpanGroup
import viewmodel.ViewHolderModel

/**
 * Adds [startSpacing] before the items of the first span group and [endSpacing] after the items
 * of the last one, along the orientation of the list.
 */
class EdgesSpacingDecoration(
    private val startSpacing: Int = 0,
    private val endSpacing: Int = 0,
    private val isSupportedItem: (ViewHolderModel) -> Boolean = { true }
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outSpacing: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Any other adapter type throws on every layout pass that asks for offsets.
        val recyclerAdapter = parent.adapter as? DelegatingListAdapter
            ?: throw IllegalArgumentException("Adapter must be implemented by RecyclerAdapter.")

        val position = parent.getChildAdapterPosition(view)
        // elementAtOrNull gives null for NO_POSITION (-1) and for positions past the current list,
        // so such views keep the rect unchanged.
        val item = recyclerAdapter.currentList.elementAtOrNull(position) ?: return
        val lm = parent.layoutManager as? LinearLayoutManager ?: return
        if (position != RecyclerView.NO_POSITION && isSupportedItem(item)) {
            val isFirstChild = parent.isSameSpanGroup(position, 0)
            val isLastChild = parent.isSameSpanGroup(position, (parent.layoutManager?.itemCount ?: 0) - 1)

            val startOffset = if (isFirstChild) startSpacing else 0
            val endOffset = if (isLastChild) endSpacing else 0

            if (lm.orientation == RecyclerView.VERTICAL) {
                // Only the edges along the scroll axis are set; the cross-axis edges keep whatever
                // values the rect already holds.
                outSpacing.set(outSpacing.left, startOffset, outSpacing.right, endOffset)
            } else {
                outSpacing.set(startOffset, outSpacing.top, endOffset, outSpacing.bottom)
            }
        }
    }
}
