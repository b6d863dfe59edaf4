/*
 * Sets up a selection holder: its item view gets a SnippetClickListener built from the click
 * handler and the holder, and focus changes go through SelectionItemFocusListener, which adds the
 * holder's item.
 */
package ru.syreno.tv.hd.presentation.selection

import android.view.View
import app.nocontent.SnippetClickListener
import ru.syreno.domain.viewmodel.selection.SelectionViewHolderModel
import ui.adapter.DelegateViewHolder

class SelectionItemBinder(
    private val onClick: Function1<SelectionViewHolderModel, Unit>,
    private val onFocusChanged: Function3<SelectionViewHolderModel, View, Boolean, Unit>
) : Function1<DelegateViewHolder<SelectionViewHolderModel>, Unit> {
    override fun invoke(holder: DelegateViewHolder<SelectionViewHolderModel>) {
        holder.itemView.setOnClickListener(SnippetClickListener(onClick, holder, 2))
        holder.setFocusChangeCallback(SelectionItemFocusListener(onFocusChanged, holder))
    }
}
