/*
 * Handles selection changes on row items. When an item gains selection, it records the fragment's
 * selected position, updates the selected row index and passes the focused view to the snippets
 * tracker. Losing selection does nothing.
 */
package ru.syreno.tv.presentation.sport

import android.view.View
import app.sport.SportCollection
import ru.syreno.data.model.sport.SportCollectionType
import ru.syreno.data.model.sport.SportItem
import app.sport3.LogoSlot
import app.sport2.CollectionPosition as SelectedItem

/**
 * Event when an item of a row is selected
 *
 * @property fragment the calling fragment
 */
class RowsAdapterSelectFunction(private val fragment: BaseSportCollectionsFragment<Any>) :
    (LogoSlot, SportItem.SportItemWithCover, View, Boolean) -> Unit {

    override fun invoke(
        slot: LogoSlot,
        item: SportItem.SportItemWithCover,
        view: View,
        selected: Boolean,
    ) {
        when (selected) {
            true -> {
                // The slot's item is cast to a promos collection, so a slot holding any other
                // collection class throws ClassCastException.
                val collection = slot.item as SportCollection.PromosCollection
                fragment.selectedItem =
                    when (collection.type == SportCollectionType.PROMOS) {
                        // Collections of type PROMOS always map to the start position. Others keep
                        // both the collection id and the item id, so the exact item can be found
                        // again.
                        true -> SelectedItem.StartPosition.instance
                        else -> SelectedItem.ItemIdPosition(
                            collection.id,
                            item.id
                        )
                    }
                fragment.updateSelectedRowIndex(slot)
                // Focus tracking is skipped while the fragment has no grid.
                fragment.grid?.let {
                    with(fragment) {
                        snippetsTracker.onViewFocused(
                            view,
                            it
                        )
                    }
                }
            }
            else -> {}
        }
    }
}
