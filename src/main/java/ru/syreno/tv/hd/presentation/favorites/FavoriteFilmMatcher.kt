/*
 * Accepts an item exactly when it is a FavoritesViewHolderModel. The list and position arguments
 * do not affect the result.
 */
package ru.syreno.tv.hd.presentation.favorites

import app.callbacks2.FavoritesViewHolderModel
import viewmodel.ViewHolderModel

internal object FavoriteFilmMatcher : (ViewHolderModel, List<ViewHolderModel>, Int) -> Boolean {
    override fun invoke(item: ViewHolderModel, items: List<ViewHolderModel>, position: Int): Boolean {
        return item is FavoritesViewHolderModel
    }
}
