/*
 * Grid layout manager created by HdVerticalGrid that lets findNextFocusView choose the next focus
 * target first and offers no target when the default search fails.
 */
package ru.syreno.tv.hd.presentation.base.view.rv

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.findNextFocusView

open class HdVerticalGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
    /**
     * Only a null result from findNextFocusView falls through to GridLayoutManager's own
     * interception.
     */
    override fun onInterceptFocusSearch(
        focused: View,
        direction: Int
    ): View? =
        findNextFocusView(focused, direction)
            ?: super.onInterceptFocusSearch(focused, direction)

    override fun onFocusSearchFailed(focused: View, direction: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): View? {
        // No fallback focus target
        return null
    }
}
