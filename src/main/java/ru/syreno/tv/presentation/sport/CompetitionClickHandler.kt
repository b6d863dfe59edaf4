/*
 * Sends a click on a competition to the view model's onCompetitionClick. It passes the row's
 * collection, the row position, the clicked item and that item's index in the row adapter.
 */
package ru.syreno.tv.presentation.sport

import ru.syreno.data.model.sport.SportItem
import app.sport3.CompetitionSlot as CompetitionRow

class CompetitionClickHandler(
    private val fragment: BaseSportCollectionsFragment<Any>,
    private val row: CompetitionRow
) : Function1<SportItem.Competition, Unit> {
    override fun invoke(item: SportItem.Competition) {
        val adapter = row.adapter
        // When the row has no adapter, the click is dropped, because the index cannot be computed.
        if (adapter != null) {
            fragment.viewModel.onCompetitionClick(row.item, row.position, item, adapter.indexOfItem(item))
        }
    }
}
