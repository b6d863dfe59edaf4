/*
 * When a channel program gains focus, this records which item the fragment treats as selected and
 * marks this row as the selected row. It then reports the focused view to the snippets tracker.
 */
package ru.syreno.tv.presentation.sport

import android.view.View
import app.sport2.CollectionPosition
import ru.syreno.data.model.sport.SportCollectionType
import ru.syreno.data.model.sport.SportItem
import app.sport3.ChannelProgramSlot as ChannelRow

class ChannelFocusHandler(
    private val fragment: BaseSportCollectionsFragment<Any>,
    private val row: ChannelRow
) : Function3<SportItem.ChannelProgram, View, Boolean, Unit> {
    override fun invoke(item: SportItem.ChannelProgram, view: View, hasFocus: Boolean) {
        // Only focus gain is handled, so losing focus leaves selectedItem and the selected row
        // index unchanged.
        if (hasFocus) {
            val collection = row.item
            // Promo collections don't remember the focused item
            fragment.selectedItem = if (collection.type == SportCollectionType.PROMOS) {
                CollectionPosition.StartPosition.instance
            } else {
                // For other collection types, the selection names this exact item by collection id
                // and item id.
                CollectionPosition.ItemIdPosition(collection.id, item.id)
            }
            // The selected row index is updated after selectedItem is set, so both refer to the
            // same focus event.
            fragment.updateSelectedRowIndex(row)
            val grid = fragment.grid
            // While the fragment has no grid, the snippets tracker is not told about the focused
            // view.
            if (grid != null) {
                fragment.snippetsTracker.onViewFocused(view, grid)
            }
        }
    }
}
