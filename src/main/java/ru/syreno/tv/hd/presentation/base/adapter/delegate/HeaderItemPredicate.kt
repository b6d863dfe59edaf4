/*
 * Treats an item as a header only by its type; the item list and the position are ignored.
 */
package ru.syreno.tv.hd.presentation.base.adapter.delegate

import viewmodel.HeaderViewHolderModel
import viewmodel.ViewHolderModel

object HeaderItemPredicate : (ViewHolderModel, List<ViewHolderModel>, Int) -> Boolean {
    override fun invoke(model: ViewHolderModel, items: List<ViewHolderModel>, position: Int): Boolean = model is HeaderViewHolderModel
}
