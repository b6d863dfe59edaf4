/*
 * Opens the channels player through the fragment's view model on activation; the clicked item is
 * ignored.
 */
package ru.syreno.tv.hd.presentation.selectionwindow

import tv.payment.ChannelProgramButtonItem

class ChannelProgramButtonOpenAction(
    private val fragment: HdHomePageSelectionWindowFragment
) : (ChannelProgramButtonItem) -> Unit {
    override fun invoke(item: ChannelProgramButtonItem) {
        fragment.viewModel.openChannelsPlayer()
    }
}
