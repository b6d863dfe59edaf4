/*
 * Forwards focus changes on a channel-program button to the fragment, but only while isActual()
 * returns true. On gaining focus it first stores the row position from RowPositionFinder as
 * selectedState and updates the pages loader. Every focus change, gained or lost, then refreshes
 * the content headers with null options.
 */
package ru.syreno.tv.hd.presentation.selectionwindow

import android.view.View
import tv.payment.ChannelProgramButtonItem
import app.original.selection.Selection
import app.selectionrow.RowPositionFinder

class ChannelProgramButtonClickHandler(
    private val isActual: () -> Boolean,
    private val fragment: HdHomePageSelectionWindowFragment,
    private val selection: Selection<*>,
    private val selectionTitle: String,
    private val selectionIndex: Int
) : (ChannelProgramButtonItem, View, Boolean) -> Unit {
    override fun invoke(item: ChannelProgramButtonItem, view: View, selected: Boolean) {
        if (isActual()) {
            if (selected) {
                fragment.selectedState = RowPositionFinder.create(selection, item)
                fragment.updatePagesLoaderSelection(selection, selectionTitle, selectionIndex)
            }
            fragment.updateContentHeaders(selection, null, view, selected)
        }
    }
}
