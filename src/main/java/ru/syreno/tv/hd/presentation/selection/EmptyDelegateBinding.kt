/*
 * Binds nothing: an empty-item holder gets no views, callbacks or listeners.
 */
package ru.syreno.tv.hd.presentation.selection

import ui.adapter.DelegateViewHolder
import viewmodel.EmptyViewHolderModel

object EmptyDelegateBinding : Function1<DelegateViewHolder<EmptyViewHolderModel>, Unit> {
    override fun invoke(holder: DelegateViewHolder<EmptyViewHolderModel>) {}
}
