/*
 * Reacts to a "more items" button gaining focus by storing the fragment's selected position,
 * updating its selected row index and passing the focused view to the snippets tracker. Losing
 * focus does nothing.
 */
package ru.syreno.tv.presentation.sport

import android.view.View
import tv.payment.ChannelProgramButtonItem
import app.sport2.CollectionPosition
import app.sport3.AdapterBoundItem
import ru.syreno.data.model.sport.SportCollectionType
import ru.syreno.data.model.sport.SportItem

internal class MoreItemsFocusHandler(
    private val fragment: BaseSportCollectionsFragment<*>,
    private val row: AdapterBoundItem<*>
) : Function3<ChannelProgramButtonItem, View, Boolean, Unit> by { buttonItem: ChannelProgramButtonItem, view: View, hasFocus: Boolean ->
    if (hasFocus) {
        fragment.selectedItem = when {
            // Promo rows store the start position instead of any item.
            row.item.type == SportCollectionType.PROMOS -> CollectionPosition.StartPosition.instance
            // Buttons that are sport items are stored by item id; others keep only the collection
            // id.
            buttonItem is SportItem -> CollectionPosition.ItemIdPosition(row.item.id, buttonItem.id)
            else -> CollectionPosition.CollectionIdOnlyPosition(row.item.id)
        }
        fragment.updateSelectedRowIndex(row)
        fragment.grid?.let { grid -> fragment.snippetsTracker.onViewFocused(view, grid) }
    }
}
