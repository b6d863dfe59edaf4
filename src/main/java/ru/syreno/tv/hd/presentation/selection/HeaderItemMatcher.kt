/*
 * Matches only header models; the item list and position are ignored, so placement never affects
 * matching.
 */
package ru.syreno.tv.hd.presentation.selection

import viewmodel.HeaderViewHolderModel
import viewmodel.ViewHolderModel

object HeaderItemMatcher : Function3<ViewHolderModel, List<*>, Int, Boolean> {
    override fun invoke(model: ViewHolderModel, items: List<*>, position: Int): Boolean {
        return model is HeaderViewHolderModel
    }
}
