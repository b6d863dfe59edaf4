/*
 * Ties a paged view model to a RecyclerView grid. A scroll listener calls
 * viewModel.resetIfDisposed when the last visible row nears the last row of the adapter.
 * selectedValue is saved to and restored from a Bundle through selectedHelper. load() then reloads
 * with a prefetch condition that matches pages containing the remembered selection, so
 * restoreState has to run before load for the condition to apply.
 */
package ru.syreno.tv.hd.presentation.base

import app.tv.rows.FocusPolicy
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.syreno.domain.viewmodel.BasePagedViewModel
import ru.syreno.tv.utils.ScrollStateListener
import ru.syreno.tv.utils.findItemRowCol
import ru.syreno.tv.utils.row

/**
 * Helper class for using pagination.
 */
class HdPagesLoader<T, S>(
    private val viewModel: BasePagedViewModel<T, *>,
    val selectedHelper: BundleStateAccessor<T, S>,
    private val onEndReached: (() -> Unit)?,
) {
    var selectedValue: S? = null

    /**
     * A getter, so each read builds a new listener. The listener acts only when scrolling comes to
     * rest.
     */
    val gridOnScrollListener: RecyclerView.OnScrollListener
        get() = ScrollStateListener { rv, scrollState ->
        if (scrollState==RecyclerView.SCROLL_STATE_IDLE) {
            val adapter: RecyclerView.Adapter<*> = rv.adapter ?: return@ScrollStateListener
            val lm: LinearLayoutManager = rv.layoutManager as? LinearLayoutManager ?: return@ScrollStateListener
            val lastVisiblePosition = lm.findLastVisibleItemPosition()
            val lastPosition = adapter.itemCount - 1
            if (lastVisiblePosition < 0 || lastPosition < 0) return@ScrollStateListener
            val lastVisibleRowCol = rv.findItemRowCol(lastVisiblePosition)
            // If for some reason lastVisibleRow failed to resolve => exit
            if (lastVisibleRowCol.row < 0) return@ScrollStateListener
            val lastItemRowCol = rv.findItemRowCol(lastPosition)
            val lastRow = lastItemRowCol.first
            val lastCol = lastItemRowCol.second
            if (lastRow < 0) return@ScrollStateListener
            // If the bottom row is less than 2 rows further than the current last visible row then add new items
            if (lastVisibleRowCol.row > lastRow - 2) {
                viewModel.resetIfDisposed()
            } else
                if (lastVisibleRowCol.row >= lastRow - 2 && lastCol >= 0) {
                // The bottom row is exactly 2 rows further: add new items if it is not filled up
                val gridLayoutManager = lm as? GridLayoutManager
                if (gridLayoutManager != null) {
                    val spanCount = gridLayoutManager.spanCount
                    if (!(adapter is FocusPolicy && adapter.isFocusable(lastPosition))
                        && lastCol < spanCount - 1) {
                        viewModel.resetIfDisposed()
                    }
                }
            }
        }
    }


    fun restoreState(savedInstanceState: Bundle?) {
        // A null bundle clears any earlier selection.
        selectedValue = savedInstanceState?.let { selectedHelper.read(it, KEY_SELECTED) }
    }

    fun saveState(outState: Bundle) {
        // Save selected item state
        selectedValue?.also {
            selectedHelper.write(outState, KEY_SELECTED, it)
        } ?: selectedHelper.remove(outState, KEY_SELECTED)
    }

    /**
     * With no selection the condition is null. Otherwise a page matches when any of its items maps
     * through selectedHelper.get to a value that compare accepts against the selection.
     */
    fun load() {
        viewModel.reload(
            prefetchCondition = selectedValue
                ?.let { selected ->
                    { _: List<T>, page: List<T> ->
                        page.any { item -> selectedHelper.get(item)?.let { selectedHelper.compare(it, selected) } ?: false }
                    }
                })
    }

    companion object {
        private const val KEY_SELECTED = "KEY_SELECTED"
    }
}
