/*
 * Looks up the holder's headerText view and installs a HeaderTextBinder as the holder's bind
 * callback, so the header text is filled in from that callback.
 */
package ru.syreno.tv.hd.presentation.selection

import android.widget.TextView
import ru.syreno.zeasn.tv.R
import ui.adapter.DelegateViewHolder
import viewmodel.HeaderViewHolderModel

object HeaderDelegateBinding : Function1<DelegateViewHolder<HeaderViewHolderModel>, Unit> {
    override fun invoke(holder: DelegateViewHolder<HeaderViewHolderModel>) {
        val headerText = holder.requireView<TextView>(R.id.headerText)
        holder.setBindCallback(HeaderTextBinder(headerText, holder))
    }
}
