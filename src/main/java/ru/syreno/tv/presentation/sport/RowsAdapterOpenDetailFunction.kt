package ru.syreno.tv.presentation.sport

import ru.syreno.data.model.sport.SportItem
import app.sport3.LogoSlot

/**
 * Event when an item of a row is clicked
 *
 * @property fragment the calling fragment
 */
class RowsAdapterOpenDetailFunction(private val fragment: BaseSportCollectionsFragment<Any>) :
    (LogoSlot, SportItem.SportItemWithCover) -> Unit {
    override fun invoke(row: LogoSlot, item: SportItem.SportItemWithCover) {
        // The item index is passed as 0, as for LogoSlot impressions, while
        // SportItemsCollectionRow impressions send the real index.
        fragment.viewModel.onEventClick(
            row.item,
            row.position,
            item,
            0
        )
    }
}
