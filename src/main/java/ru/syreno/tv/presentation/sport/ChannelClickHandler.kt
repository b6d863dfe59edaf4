/*
 * Sends a click on a channel program to the view model's onEventClick. It passes the row's
 * collection, the row position, the clicked item and that item's index within the row adapter.
 */
package ru.syreno.tv.presentation.sport

import ru.syreno.data.model.sport.SportItem
import app.sport3.ChannelProgramSlot as ChannelRow

class ChannelClickHandler(
    private val fragment: BaseSportCollectionsFragment<Any>,
    private val row: ChannelRow
) : Function1<SportItem.ChannelProgram, Unit> {
    override fun invoke(item: SportItem.ChannelProgram) {
        val adapter = row.adapter
        // When the row has no adapter, the click is dropped, because the item's index cannot be
        // computed.
        if (adapter != null) {
            fragment.viewModel.onEventClick(row.item, row.position, item, adapter.indexOfItem(item))
        }
    }
}
