/*
 * Matches only SelectionViewHolderModel items; the list and position arguments are ignored.
 */
package ru.syreno.tv.hd.presentation.selection

import ru.syreno.domain.viewmodel.selection.SelectionViewHolderModel
import viewmodel.ViewHolderModel

object SelectionItemMatcher : Function3<ViewHolderModel, List<*>, Int, Boolean> {
    override fun invoke(model: ViewHolderModel, items: List<*>, position: Int): Boolean {
        return model is SelectionViewHolderModel
    }
}
