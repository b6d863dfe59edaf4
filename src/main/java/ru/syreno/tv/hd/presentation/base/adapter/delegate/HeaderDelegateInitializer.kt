/*
 * Prepares a header view holder by finding its text view once, then registering a bind callback
 * that updates that view from the current item's text on every bind.
 */
package ru.syreno.tv.hd.presentation.base.adapter.delegate

import ui.adapter.DelegateViewHolder
import android.widget.TextView
import ru.syreno.tv.utils.setTextOrHide
import ru.syreno.zeasn.tv.R
import viewmodel.HeaderViewHolderModel

object HeaderDelegateInitializer : (DelegateViewHolder<HeaderViewHolderModel>) -> Unit {
    override fun invoke(holder: DelegateViewHolder<HeaderViewHolderModel>) {
        val headerText = holder.requireView<TextView>(R.id.headerText)
        holder.setBindCallback {
            headerText.setTextOrHide(holder.item.text)
        }
    }
}
