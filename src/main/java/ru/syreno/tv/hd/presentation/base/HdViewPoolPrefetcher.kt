/*
 * Puts a PrefetchIdleHandler on the calling thread's message queue, so that prefetching of view
 * holders for the given pool runs when that queue is idle; an empty provider list schedules
 * nothing.
 */
package ru.syreno.tv.hd.presentation.base

import android.content.Context
import android.os.Looper
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

class HdViewPoolPrefetcher(context: Context, val recycledViewPool: RecyclerView.RecycledViewPool) {

    val fakeParent = lazy { FrameLayout(context) }

    fun prefetchViewHolders(viewHolderProviders: List<ViewHolderProvider>) {
        if (viewHolderProviders.isEmpty()) return

        Looper.myQueue().addIdleHandler(PrefetchIdleHandler(viewHolderProviders, Ref.IntRef(), this))
    }
}
