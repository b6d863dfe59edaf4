/*
 * Adapts a two-argument view focus callback to the three-argument handler by adding the holder's
 * item, which is read when focus changes rather than at construction.
 */
package ru.syreno.tv.hd.presentation.selection

import android.view.View
import ru.syreno.domain.viewmodel.selection.SelectionViewHolderModel
import ui.adapter.DelegateViewHolder

class SelectionItemFocusListener(
    private val onFocusChanged: Function3<SelectionViewHolderModel, View, Boolean, Unit>,
    private val holder: DelegateViewHolder<SelectionViewHolderModel>
) : Function2<View, Boolean, Unit> {
    override fun invoke(view: View, hasFocus: Boolean) {
        onFocusChanged(holder.item, view, hasFocus)
    }
}
