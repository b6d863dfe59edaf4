/*
 * Reports each RecyclerView item once, after it has stayed sufficiently visible and scrolling has
 * settled. Selection, focus and data-update events first drop any pending scroll listener. If the
 * list is idle they act at once; otherwise a one-shot listener waits for the idle state and then
 * schedules collection. Collection takes the items not yet tracked and posts a delayed handler
 * callback that reports them through onItemVisible, so a newer schedule replaces an older one.
 * Calling reset clears pending work and forgets tracked items, so those items can be reported
 * again.
 */
package ru.syreno.tv.hd.evgen

import android.graphics.Rect
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.syreno.tv.hd.presentation.base.ValueProvider
import ru.syreno.tv.utils.isVisible
import ru.syreno.tv.utils.traverseParents

abstract class BaseSnippetsTracker<I : BaseSnippetsTracker.SnippetItem>(
    private val visibilityThreshold: Int,
    private val idleDelayMillis: Long,
    private val handler: Handler,
) {

    /**
     * Items taken by scheduleCollection and waiting for the delayed callback; null when nothing is
     * pending.
     */
    private var pendingItems: List<I>? = null
    /**
     * Removes the scroll listener that is waiting for idle, so a newer event can cancel the older
     * wait.
     */
    private var pendingCancel: (() -> Unit)? = null
    /**
     * Last focused view, kept so that repeated focus on the same view is ignored.
     */
    private var currentView: View? = null

    /**
     * Items already reported. Membership uses the equals and hashCode of I, and it stops an item
     * being reported twice until reset.
     */
    private val trackedItems = mutableSetOf<I>()

    fun onViewSelected(view: View, recyclerView: RecyclerView) {
        pendingCancel?.invoke()
        pendingCancel = null
        if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            trackView(view, recyclerView)
        } else {
            // The same list is both listened to and inspected once it goes idle.
            collectViewsOnIdle(recyclerView, recyclerView)
        }
    }

    fun onViewFocused(view: View, recyclerView: RecyclerView) {
        if (currentView == view) return; else currentView = view
        pendingCancel?.invoke()
        pendingCancel = null
        if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            trackView(view, recyclerView)
        } else {
            collectViewsOnIdle(recyclerView, recyclerView)
        }
    }

    fun onRecyclerUpdated(recyclerView: RecyclerView) {
        pendingCancel?.invoke()
        pendingCancel = null
        if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            scheduleCollection(recyclerView)
        } else {
            collectViewsOnIdle(recyclerView, recyclerView)
        }
    }

    fun reset() {
        // Drops every callback and message queued on this handler.
        handler.removeCallbacksAndMessages(null)
        pendingCancel?.invoke()
        pendingCancel = null
        pendingItems = null
        trackedItems.clear()
    }

    protected fun scheduleCollection(recyclerView: RecyclerView) {
        pendingItems = listItems(recyclerView)
            .filterNot(trackedItems::contains)
        // Only the latest post runs: two updates within idleDelayMillis report once, using the
        // second snapshot.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(::collectPendingItemsIfExist, idleDelayMillis)
    }

    private fun collectPendingItemsIfExist() {
        pendingItems?.forEach {
            // add returns false for an item that is already tracked, so repeats in the snapshot
            // are reported once.
            if (trackedItems.add(it)) {
                onItemVisible(it)
            }
        }
        pendingItems = null
    }

    /**
     * The listener is placed on one list while items are later read from the other, so an outer
     * list's scroll can trigger collection for an inner list.
     */
    protected fun collectViewsOnIdle(recyclerViewToTest: RecyclerView, recyclerViewToListen: RecyclerView) {
        val scrollListener = ScrollListener(recyclerViewToTest)
        recyclerViewToListen.addOnScrollListener(scrollListener)
        pendingCancel = { recyclerViewToListen.removeOnScrollListener(scrollListener) }
    }

    fun findVisibleItems(recyclerView: RecyclerView, rootView: RecyclerView): List<I> {
        if (!recyclerView.isViewShown())
            return emptyList()
        // Checks the ancestors up to, but not including, rootView; if any of them is hidden,
        // nothing is returned.
        val hasHiddenParents = recyclerView.traverseParents()
            .takeWhile { it != rootView }
            .filterIsInstance<View>()
            .any { !it.isViewShown() }
        if (hasHiddenParents)
            return emptyList()

        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
            ?: return emptyList()

        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        // With no children both positions are -1, and findViewByPosition finds no view, so the
        // result is empty.
        val positions = first..last

        // Only holders that are both a ValueProvider and a ViewHolder go on to the subclass's
        // resolveItems.
        return positions.mapNotNull(layoutManager::findViewByPosition)
            .filter(::isSufficientlyVisible)
            .map(recyclerView::getChildViewHolder)
            .filterIsInstance<ValueProvider<Any>>()
            .filterIsInstance<RecyclerView.ViewHolder>()
            .let { resolveItems(it, rootView, recyclerView) }
    }

    private val visibleRect = Rect()
    protected fun isSufficientlyVisible(view: View): Boolean {
        if (!view.isViewShown()) return false
        // The Rect is reused across calls, so it is cleared first.
        visibleRect.setEmpty()
        if (!view.getGlobalVisibleRect(visibleRect)) return false
        // Areas are compared as percentages without division. With a threshold of 50 on a 200×100
        // view, a visible 120×100 area gives 1,200,000 > 1,000,000, so it passes.
        return visibleRect.width() * visibleRect.height() * 100 >
                visibilityThreshold * view.width * view.height
    }

    private fun View.isViewShown(): Boolean =
        isVisible && alpha > 0f && width > 0 && height > 0

    protected abstract fun trackView(view: View, recyclerView: RecyclerView)

    protected abstract fun listItems(recyclerView: RecyclerView): List<I>

    protected abstract fun resolveItems(
        viewHolders: List<RecyclerView.ViewHolder>,
        targetView: RecyclerView,
        recyclerView: RecyclerView,
    ): List<I>

    protected abstract fun onItemVisible(item: I)

    protected fun createItems(
        viewHolders: List<RecyclerView.ViewHolder>,
        createItem: (RecyclerView.ViewHolder, Any) -> I?,
    ): List<I> {
        // Holders that are not a ValueProvider, have a null model, or get null from createItem are
        // dropped.
        return viewHolders.mapNotNull {
            (it as? ValueProvider<*>)?.provide()?.let { model ->
                createItem(it, model)
            }
        }
    }

    interface SnippetItem {
        val viewHolder: RecyclerView.ViewHolder
        val item: Any
    }

    private inner class ScrollListener(
        private val recyclerViewToTest: RecyclerView
    ) : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Removing itself and clearing pendingCancel makes the listener fire once, so a
                // later event will not remove it again.
                recyclerView.removeOnScrollListener(this)
                pendingCancel = null
                scheduleCollection(recyclerViewToTest)
            }
        }

    }
}
