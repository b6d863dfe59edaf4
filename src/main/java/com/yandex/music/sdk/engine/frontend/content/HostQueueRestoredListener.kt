/*
 * Relays queue-restoration events from the content-control backend to a local ControlListener on
 * the main thread. setRestoring passes its flag to setBlocked, notifyRestored triggers reset, and
 * getName returns an id fixed at construction.
 */
package com.yandex.music.sdk.engine.frontend.content

import android.os.Looper
import app.playback.control.ControlListener
import com.yandex.music.sdk.contentcontrol.QueueRestoredListener as ContentControlQueueRestoredListener
import thread.dispatch.MainThreadDispatcher
import util2.UniqueIdGenerator.nextUniqueId

internal class HostQueueRestoredListener(val listener: ControlListener) : ContentControlQueueRestoredListener.Stub() {

    private val listenerId = nextUniqueId()

    // Callbacks are re-posted to the main thread before reaching the listener.
    private val handler = MainThreadDispatcher(Looper.getMainLooper())

    /**
     * The fallback flag is passed through unchanged as the blocked state.
     */
    override fun setRestoring(fallback: Boolean) {
        handler.callOnMainThread {
            listener.setBlocked(fallback)
        }
    }

    override fun getName(): String = listenerId

    override fun notifyRestored() {
        handler.callOnMainThread {
            listener.reset()
        }
    }
}
