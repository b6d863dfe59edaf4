/*
 * Handles focus changes on an unseen film, ignoring them while isActual() returns false. A newly
 * focused film first updates the pages loader with this selection's title and index. Every focus
 * event then goes to onItemFocusChanged with the view and the selected flag.
 */
package ru.syreno.tv.hd.presentation.selectionwindow

import android.view.View
import app.model2.UnseenFilm
import app.original.selection.Selection

class UnseenFilmClickHandler(
    private val isActual: () -> Boolean,
    private val fragment: HdHomePageSelectionWindowFragment,
    private val selection: Selection<*>,
    private val selectionTitle: String,
    private val selectionIndex: Int
) : (UnseenFilm, View, Boolean) -> Unit {
    override fun invoke(item: UnseenFilm, view: View, selected: Boolean) {
        if (isActual()) {
            if (selected) {
                fragment.updatePagesLoaderSelection(selection, selectionTitle, selectionIndex)
            }
            fragment.onItemFocusChanged(selection, item, null, view, selected)
        }
    }
}
