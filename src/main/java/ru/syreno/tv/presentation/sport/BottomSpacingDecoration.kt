/*
 * Gives each RecyclerView child a bottom gap taken from the adapter's SpacingProvider and sets the
 * top, left and right offsets to zero.
 */
package ru.syreno.tv.presentation.sport

import app.presentation.adapter.DecoratedPresenterAdapter
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.tv.rows.SpacingProvider

class BottomSpacingDecoration : RecyclerView.ItemDecoration() {

    /**
     * Offsets are written only when three things hold: the adapter is a DecoratedPresenterAdapter,
     * it also implements SpacingProvider, and the view has an adapter position of zero or more. A
     * position of -1 (RecyclerView.NO_POSITION, such as a view being removed) leaves the Rect
     * untouched.
     */
    override fun getItemOffsets(outSpacing: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        (parent.adapter as? DecoratedPresenterAdapter<*>)?.let { adapter ->
            (adapter as? SpacingProvider)?.let { spacingProvider ->
                parent.getChildAdapterPosition(view).takeIf { it >= 0 }?.let { position ->
                    outSpacing.top = 0
                    // The gap is looked up per adapter position, so rows at different positions
                    // can get different spacing.
                    outSpacing.bottom = spacingProvider.getSpacing(position)
                    outSpacing.left = 0
                    outSpacing.right = 0
                }
            }
        }
    }
}
