/*
 * Binds a notification row. It looks up the holder's icon and message views once, and each time
 * the bind callback runs it sets the text and icon resource from the holder's current item.
 */
package ru.syreno.tv.presentation.notification

import android.widget.ImageView
import android.widget.TextView
import ui.adapter.DelegateViewHolder
import viewmodel.NotificationViewHolderModel

object NotificationItemBinding : (DelegateViewHolder<NotificationViewHolderModel>) -> Unit {
    override fun invoke(item: DelegateViewHolder<NotificationViewHolderModel>) {
        val imageView = item.requireView<ImageView>(androidx.emoji.R.id.icon)
        val textView = item.requireView<TextView>(com.facebook.stetho.R.id.message)
        item.setBindCallback {
            textView.text = item.item.text
            imageView.setImageResource(item.item.icon)
        }
    }
}
