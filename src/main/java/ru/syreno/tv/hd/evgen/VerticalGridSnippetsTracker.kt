/*
 * Tracks items of a single RecyclerView grid that has no nested carousels. Every tracked view
 * schedules collection of the whole container, which findVisibleItems gets as both outer and inner
 * list. Holders are wrapped as VerticalItem, and onItemVisible forwards only the bare item to
 * onItemClick.
 */
package ru.syreno.tv.hd.evgen

import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class VerticalGridSnippetsTracker(
    visibilityThreshold: Int,
    idleDelayMillis: Long,
    handler: Handler,
    private val onItemClick: (item: Any) -> Unit
) : BaseSnippetsTracker<VerticalGridSnippetsTracker.VerticalItem>(visibilityThreshold, idleDelayMillis, handler) {

    override fun trackView(view: View, container: RecyclerView) {
        scheduleCollection(container)
    }

    override fun listItems(container: RecyclerView): List<VerticalItem> {
        return findVisibleItems(container, container)
    }

    override fun resolveItems(items: List<RecyclerView.ViewHolder>, outerRv: RecyclerView, innerRv: RecyclerView): List<VerticalItem> {
        return createItems(items, ::VerticalItem)
    }

    override fun onItemVisible(item: VerticalItem) {
        item as VerticalItem
        onItemClick(item.item)
    }

    class VerticalItem(
        override val viewHolder: RecyclerView.ViewHolder,
        override val item: Any
    ) : BaseSnippetsTracker.SnippetItem {

        override fun equals(other: Any?): Boolean {
            // Equality and hash use only item, so two holders showing equal items count as one
            // entry.
            return (other as? VerticalItem)?.item == item
        }

        override fun hashCode(): Int {
            return item.hashCode()
        }
    }

}
