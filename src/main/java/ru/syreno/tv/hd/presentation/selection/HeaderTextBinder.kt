/*
 * Each time the bind callback runs, pushes the holder's current item text into the TextView
 * through setTextOrHide, ignoring any payloads.
 */
package ru.syreno.tv.hd.presentation.selection

import android.widget.TextView
import ru.syreno.tv.utils.setTextOrHide
import ui.adapter.DelegateViewHolder
import viewmodel.HeaderViewHolderModel

internal class HeaderTextBinder(
    private val headerText: TextView,
    private val holder: DelegateViewHolder<HeaderViewHolderModel>
) : Function1<List<Any?>, Unit> {
    override fun invoke(payloads: List<Any?>) {
        headerText.setTextOrHide(holder.item.text)
    }
}
