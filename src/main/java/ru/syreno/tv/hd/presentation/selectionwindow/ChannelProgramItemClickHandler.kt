/*
 * Handles focus changes on a channel-program item, doing nothing unless isActual() returns true.
 * Gaining focus first updates the pages loader with this selection's title and index. Every focus
 * change is then passed to onItemFocusChanged with null as its third argument.
 */
package ru.syreno.tv.hd.presentation.selectionwindow

import android.view.View
import app.original.selection.ChannelProgramItem
import app.original.selection.Selection

class ChannelProgramItemClickHandler(
    private val isActual: () -> Boolean,
    private val fragment: HdHomePageSelectionWindowFragment,
    private val selection: Selection<*>,
    private val selectionTitle: String,
    private val selectionIndex: Int
) : (ChannelProgramItem, View, Boolean) -> Unit {
    override fun invoke(item: ChannelProgramItem, view: View, selected: Boolean) {
        if (isActual()) {
            if (selected) {
                fragment.updatePagesLoaderSelection(selection, selectionTitle, selectionIndex)
            }
            fragment.onItemFocusChanged(selection, item, null, view, selected)
        }
    }
}
