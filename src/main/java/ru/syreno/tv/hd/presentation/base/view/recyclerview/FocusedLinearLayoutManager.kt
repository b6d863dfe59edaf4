/*
 * A linear layout manager with the same focus and scroll handling as FocusedGridLayoutManager:
 * findNextFocusView is tried before the default focus search, a failed search yields no fallback
 * view, and smooth scrolls go through its own SmoothScrollerHelper.
 */
package ru.syreno.tv.hd.presentation.base.view.recyclerview

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.findNextFocusView

class FocusedLinearLayoutManager(
    context: Context,
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout
) {

    val scrollHelper = SmoothScrollerHelper()

    // Lays out an extra tenth of the width beyond both edges
    override fun calculateExtraLayoutSpace(
        state: RecyclerView.State,
        extraLayoutSpace: IntArray
    ) {
        // Width is used in either orientation. For example, a width of 1080 gives 108 pixels at
        // the start (index 0) and at the end (index 1); before the first measure the width is 0,
        // so there is no extra space.
        val space = width / 10
        extraLayoutSpace[0] = space
        extraLayoutSpace[1] = space
    }

    override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
        return findNextFocusView(focused, direction) ?: super.onInterceptFocusSearch(focused, direction)
    }

    override fun onFocusSearchFailed(focused: View, direction: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): View? {
        return null
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        scrollHelper.scrollTo(recyclerView, this, position)
    }
}
