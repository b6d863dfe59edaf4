/*
 * Connects a filmography item holder's click and focus events to callbacks supplied by the caller.
 * It works as a binding function that runs once for each DelegateViewHolder.
 */
package ru.syreno.tv.hd.presentation.filmography

import ui.adapter.DelegateViewHolder
import android.view.View
import app.nocontent.SnippetClickListener
import ru.syreno.domain.viewmodel.filmography.FilmographyViewHolderModel

internal class FilmographyFilmBinding(
    private val onClick: (FilmographyViewHolderModel) -> Unit,
    private val onFocusChanged: (FilmographyViewHolderModel, View, Boolean) -> Unit,
) : (DelegateViewHolder<FilmographyViewHolderModel>) -> Unit {
    override fun invoke(holder: DelegateViewHolder<FilmographyViewHolderModel>) {
        holder.itemView.setOnClickListener(SnippetClickListener(onClick, holder, 1))
        // The item is read from holder.item when focus changes, not at bind time, so a rebound
        // holder reports its current item.
        holder.setFocusChangeCallback { view, hasFocus -> onFocusChanged(holder.item, view, hasFocus) }
    }
}
