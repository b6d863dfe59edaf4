/*
 * Fills the recycled view pool during idle time, one step per idle pass: each call either creates
 * one holder for the current provider's view type or, once that type reaches its maximum, moves
 * the shared index to the next provider.
 */
package ru.syreno.tv.hd.presentation.base

import android.os.MessageQueue
import android.widget.FrameLayout
import kotlin.jvm.internal.Ref

class PrefetchIdleHandler(
    val viewHolderProviders: List<ViewHolderProvider>,
    val index: Ref.IntRef,
    val prefetcher: HdViewPoolPrefetcher
) : MessageQueue.IdleHandler {
    override fun queueIdle(): Boolean {
        val viewHolderProvider = viewHolderProviders[index.element]
        val type = viewHolderProvider.viewType
        val max = viewHolderProvider.maxViewCount
        val createViewHolder = viewHolderProvider.createViewHolder
        if (prefetcher.recycledViewPool.getRecycledViewCount(type) < max) {
            val holder = createViewHolder(prefetcher.fakeParent.value as FrameLayout, type)
            prefetcher.recycledViewPool.putRecycledView(holder)
        } else {
            index.element++
        }
        // Returning false unregisters the handler. With maximums 2 and 1, this takes five passes:
        // create, create, advance, create, then advance to 2, which returns false.
        return index.element < viewHolderProviders.size
    }
}
