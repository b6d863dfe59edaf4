package ru.syreno.tv.hd.presentation.selection

import android.view.View
import ru.syreno.domain.viewmodel.selection.SelectionViewHolderModel

internal class ItemFocusedReference(private val receiver: SelectionFragment) : Function3<SelectionViewHolderModel, View, Boolean, Unit> {
    override fun invoke(model: SelectionViewHolderModel, view: View, hasFocus: Boolean): Unit = receiver.run {
        // Losing focus clears the id, so state saved while nothing is focused holds no selection.
        if (hasFocus) {
            selectedItemId = model.filmId
            // Remember the page position of the focused item so paging resumes from it
            pagesLoader.selectedValue = pagesLoader.selectedHelper.get(model)
        } else {
            selectedItemId = null
        }
    }
}
