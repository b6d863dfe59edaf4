/*
 * Matches only EmptyViewHolderModel items; the list and position arguments play no part.
 */
package ru.syreno.tv.hd.presentation.selection

import viewmodel.EmptyViewHolderModel
import viewmodel.ViewHolderModel

object PageLoaderItemMatcher : Function3<ViewHolderModel, List<*>, Int, Boolean> {
    override fun invoke(model: ViewHolderModel, items: List<*>, position: Int): Boolean {
        return model is EmptyViewHolderModel
    }
}
