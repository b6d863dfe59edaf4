/*
 * Opens the player for one channel when its program item is activated. The call passes the item's
 * id, null and the selection's id to the view model. getItemBoundsCount still runs before that
 * call, so any work it does happens first.
 */
package ru.syreno.tv.hd.presentation.selectionwindow

import app.original.selection.ChannelProgramItem
import app.original.selection.Selection

class ChannelProgramItemOpenAction(
    private val fragment: HdHomePageSelectionWindowFragment,
    private val selection: Selection<*>,
    private val getItemBoundsCount: (Any) -> Int
) : (ChannelProgramItem) -> Unit {
    override fun invoke(item: ChannelProgramItem) {
        val id = item.id
        // Position and bounds are computed but not passed on.
        selection.items.indexOf(item)
        getItemBoundsCount.invoke(item)
        fragment.viewModel.openChannelPlayer(
            id,
            null,
            selection.selectionId
        )
    }
}
