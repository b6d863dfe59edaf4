package ru.syreno.tv.hd.presentation.base

import android.content.Context
import android.os.Looper
import android.os.MessageQueue
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * Each idle pass of the calling thread's queue builds one view holder and puts it in the pool, so
 * prefetching never blocks a single frame with all of them.
 */
class HdViewPoolPrefetcher(context: Context, val recycledViewPool: RecyclerView.RecycledViewPool) {

    /**
     * Created on first prefetch and never attached to a window; providers only receive it as the
     * parent argument.
     */
    private val fakeParent by lazy { FrameLayout(context) }

    fun prefetchViewHolders(viewHolderProviders: List<ViewHolderProvider>) {
        if (viewHolderProviders.isEmpty()) return

        var providerIndex = 0
        // Creates one view holder per idle pass of the main queue
        Looper.myQueue().addIdleHandler(object : MessageQueue.IdleHandler {
            override fun queueIdle(): Boolean {
                val nextProvider = viewHolderProviders.getOrNull(providerIndex++)
                if (nextProvider != null) {
                    val viewHolder = nextProvider(fakeParent, recycledViewPool)
                    recycledViewPool.putRecycledView(viewHolder)
                }
                // Returning false unregisters the handler, so it stays installed just until the
                // last provider has run.
                return providerIndex < viewHolderProviders.size
            }
        })
    }
}
