/*
 * Shows a vertical stack of notifications, newest on top, in a RecyclerView built in code.
 * applyNotification edits the notifications list according to the action and then hands the
 * adapter a copy. The adapter has one delegate, which accepts NotificationViewHolderModel items
 * and inflates item_notification for them.
 */
package ru.syreno.tv.presentation.notification

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import animator.NotificationItemAnimator
import ru.syreno.domain.notification.Notification
import ru.syreno.tv.hd.presentation.base.adapter.delegate.LayoutViewCreator
import ru.syreno.tv.hd.presentation.base.adapter.delegate.RecyclerAdapterInflater
import ru.syreno.zeasn.tv.R
import ui.adapter.DelegatingListAdapter
import ui.adapter.SimpleViewDelegate
import viewmodel.NotificationViewHolderModel

class NotificationContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val adapter = DelegatingListAdapter(
        SimpleViewDelegate(
            NotificationItemPredicate,
            NotificationItemBinding,
            LayoutViewCreator(RecyclerAdapterInflater, R.layout.item_notification)
        )
    )
    /**
     * Ordered newest first, so index 0 is the most recent entry.
     */
    val notifications = mutableListOf<NotificationViewHolderModel>()

    init {
        val recycler = RecyclerView(context)
        recycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recycler.adapter = adapter
        recycler.itemAnimator = NotificationItemAnimator().apply {
            moveDuration = 150L
            removeDuration = 300L
        }
        addView(recycler, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun applyNotification(notification: Notification) {
        when (notification.action) {
            Notification.Action.Add -> notifications.add(0, notification.viewHolderModel)
            // If the model is not in the list, lastIndexOf gives -1 and nothing is removed.
            Notification.Action.Remove -> notifications.lastIndexOf(notification.viewHolderModel)
                .takeIf { it >= 0 }?.let { notifications.removeAt(it) }
            Notification.Action.Replace -> {
                val model = notification.viewHolderModel
                // the new entry goes on top, the last matching one is dropped
                notifications.add(0, model)
                val index = when {
                    // Matches by tag when the new model has one, otherwise by equality. The entry
                    // just added at index 0 always matches, so the index is never -1. Example:
                    // [A(tag t), B] plus C(tag t) becomes [C, A, B], indexOfLast finds A at 1, and
                    // the result is [C, B].
                    model.tag != null -> notifications.indexOfLast { it.tag == model.tag }
                    else -> notifications.lastIndexOf(model)
                }
                notifications.removeAt(index)
            }
            else -> Unit // do nothing
        }
        // Submitting a copy keeps later edits of notifications from changing the list the adapter
        // already holds. Actions other than the three above still resubmit the unchanged list.
        adapter.submitList(notifications.toList())
    }
}
