/*
 * A grid layout manager whose focus search tries findNextFocusView first and falls back to the
 * default search only when that returns null. Smooth scrolls go through its own
 * SmoothScrollerHelper, which remembers the previous target.
 */
package ru.syreno.tv.hd.presentation.base.view.recyclerview

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.findNextFocusView

class FocusedGridLayoutManager(
    context: Context,
    spanCount: Int = 3,
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false
) : GridLayoutManager(context, spanCount, orientation, reverseLayout) {

    val scrollHelper = SmoothScrollerHelper()

    override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
        return findNextFocusView(focused, direction) ?: super.onInterceptFocusSearch(focused, direction)
    }

    override fun onFocusSearchFailed(focused: View, direction: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): View? {
        // Returning null skips the default fallback of laying out more items to look for a focus
        // target.
        return null
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        scrollHelper.scrollTo(recyclerView, this, position)
    }
}
