/*
 * Wires a favorites view holder's click and focus events to the supplied callbacks. It is invoked
 * with a holder, and both listeners read delegate.item when the event fires, so a rebound holder
 * reports its current item.
 */
package ru.syreno.tv.hd.presentation.favorites

import android.view.View
import ui.adapter.DelegateViewHolder
import app.callbacks2.FavoritesViewHolderModel

internal class FavoriteFilmBinder(
    private val onClick: (FavoritesViewHolderModel) -> Unit,
    private val onFocusChanged: (FavoritesViewHolderModel, View, Boolean) -> Unit
) : (DelegateViewHolder<FavoritesViewHolderModel>) -> Unit {

    override operator fun invoke(delegate: DelegateViewHolder<FavoritesViewHolderModel>) {
        delegate.itemView.setOnClickListener { onClick(delegate.item) }
        delegate.setFocusChangeCallback { view, hasFocus -> onFocusChanged(delegate.item, view, hasFocus) }
    }
}
