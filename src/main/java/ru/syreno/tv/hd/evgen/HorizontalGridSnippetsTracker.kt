/*
 * Tracks items in an outer RecyclerView of rows, where a row may hold a nested carousel
 * RecyclerView. trackView defers collection, waiting for a scrolling carousel between the view and
 * the container. listItems turns each visible row into RowItem entries, either through
 * findVisibleItems for a nested carousel or directly for plain rows. Each RowItem given to
 * onItemVisible is passed to onItemClick with its row.
 */
package ru.syreno.tv.hd.evgen

import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.tv.rows.RowItem as Row
import app.tv.rows.RowViewHolder
import utils.rowItems
import ru.syreno.tv.hd.presentation.base.ValueProvider
import ru.syreno.tv.utils.children
import ru.syreno.tv.utils.traverseParents

class HorizontalGridSnippetsTracker<R: Row>(
    visibilityThreshold: Int,
    idleDelayMillis: Long,
    handler: Handler,
    private val onItemClick: (item: Any, row: R) -> Unit
) : BaseSnippetsTracker<HorizontalGridSnippetsTracker.RowItem<R>>(visibilityThreshold, idleDelayMillis, handler) {

    override fun trackView(view: View, container: RecyclerView) {
        // The nearest RecyclerView met below container, that is, the carousel holding the view;
        // null when the view has none between itself and container.
        val containerParent = view.traverseParents()
            .takeWhile { it != container }
            .filterIsInstance<RecyclerView>()
            .firstOrNull()

        // A carousel still scrolling would change which cells are visible, so its items are
        // collected from the carousel itself once it is idle.
        if (containerParent != null && containerParent.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            //если видимый айтем это карусель которая прокручивается,
            //собираем айтемы после её остановки
            collectViewsOnIdle(container, containerParent)
        } else {
            scheduleCollection(container)
        }
    }

    override fun listItems(container: RecyclerView): List<RowItem<R>> {
        // A null children list gives an empty result; otherwise each child yields a list and the
        // lists are flattened.
        return container.children?.map { view ->
            val itemRv = (view as? ViewGroup)?.findRecyclerView()
            // The run branch handles only rows where findRecyclerView found no nested
            // RecyclerView.
            itemRv?.let { findVisibleItems(it, container) } ?: run {
                if (isSufficientlyVisible(view)) {
                    @Suppress("UNCHECKED_CAST")
                    val vh = container.findContainingViewHolder(view) as? RowViewHolder<R>
                    val row = vh?.item as? R
                    val value = vh as? ValueProvider<*>

                    // Items are built only when the holder is a RowViewHolder with a row of type R
                    // that, as a ValueProvider, provides a non-null value.
                    if (vh != null && row != null && value?.provide() != null) {
                        //для итемов не содержащих вложенную карусель считаем их сами
                        createItems(rowItems(vh)) { viewHolder, item -> RowItem(viewHolder, item, row) }
                    } else emptyList()
                } else emptyList()
            }
        }?.flatten() ?: emptyList()
    }

    override fun resolveItems(items: List<RecyclerView.ViewHolder>, outerRv: RecyclerView, innerRv: RecyclerView): List<RowItem<R>> {
        // Maps the carousel back to its row holder in outerRv; with no row of type R, nothing is
        // produced.
        val vh = outerRv.findContainingViewHolder(innerRv) as? RowViewHolder<R>
        val row = vh?.item as? R ?: return emptyList()
        return createItems(items) { viewHolder, item -> RowItem(viewHolder, item, row) }
    }

    override fun onItemVisible(item: RowItem<R>) {
        onItemClick(item.item, item.row)
    }

    class RowItem<out R: Row>(
        override val viewHolder: RecyclerView.ViewHolder,
        override val item: Any,
        val row: R
    ): SnippetItem {
        /**
         * Ignores viewHolder, so the same item and row in a recycled holder compare equal.
         */
        override fun equals(other: Any?): Boolean {
            return (other as? RowItem<*>)?.let {
                it.item == item && it.row == row
            } == true
        }

        override fun hashCode(): Int {
            // For example, an item hash of 2 and a row hash of 5 give 67.
            return item.hashCode() * 31 + row.hashCode()
        }
    }

    /**
     * Depth-first search that returns this when it is a RecyclerView, otherwise the first match in
     * its subtree, or null.
     */
    fun ViewGroup.findRecyclerView(): RecyclerView? {
        return when (this) {
            is RecyclerView -> this
            else -> children
                ?.filterIsInstance<ViewGroup>()
                ?.mapNotNull { it.findRecyclerView() }
                ?.firstOrNull()
        }
    }

}
