/*
 * Sends item impressions to the view model's reportItemImpression. The holder's type decides which
 * objects count and what in-row index is reported. Holders of any other type are ignored.
 */
package ru.syreno.tv.presentation.sport

import ru.syreno.data.model.sport.SportItem
import app.sport3.AdapterHolder
import app.sport3.LogoSlot
import app.sport3.AdapterBoundItem as SportItemsCollectionRow

/**
 * Reports an impression of an item shown in a row
 *
 * @property fragment the calling fragment
 */
class SnippetsTrackerFunction(private val fragment: BaseSportCollectionsFragment<Any>) :
    (Any, AdapterHolder) -> Unit {
    override fun invoke(obj: Any, holder: AdapterHolder) {
        // A LogoSlot holder reports only SportItem.Event objects, always at index 0. Other objects
        // are dropped.
        when {
            (holder is LogoSlot) -> {
                when {
                    (obj is SportItem.Event) ->
                        fragment.viewModel.reportItemImpression(
                            holder.item,
                            holder.position,
                            obj,
                            0
                        )
                }
            }
            (holder is SportItemsCollectionRow<*>) -> {
                // A SportItemsCollectionRow reports any SportItem at its index in the row adapter.
                // With no adapter, nothing is reported.
                val rowAdapter = holder.rowAdapter
                if (rowAdapter != null) {
                    when {
                        (obj is SportItem) -> fragment.viewModel.reportItemImpression(
                            holder.item,
                            holder.position,
                            obj,
                            rowAdapter.indexOfItem(obj)
                        )
                    }
                }
            }
        }
    }
}
