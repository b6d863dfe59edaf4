package com.yandex.music.sdk.engine.frontend.content

import android.os.Looper
import app.playback.control.ControlListener
import com.yandex.music.sdk.contentcontrol.ContentControlQueueRestoredListener
import thread.dispatch.MainThreadDispatcher
import util2.nextUniqueId

/**
 * Carries both restore outcomes to one ControlListener: restored, with its fallback flag, or
 * nothing to restore.
 */
internal class HostQueueRestoredListener(val listener: ControlListener) : ContentControlQueueRestoredListener.Stub() {

    private val listenerId = nextUniqueId()

    // Callbacks are re-posted to the main thread before reaching the listener.
    private val handler = MainThreadDispatcher(Looper.getMainLooper())

    override fun onQueueRestored(fallback: Boolean) {
        handler.callOnMainThread {
            listener.onQueueRestored(fallback)
        }
    }

    /**
     * Returns the id fixed at construction, so it is stable for this stub.
     */
    override fun getName(): String = listenerId

    override fun onNothingToRestore() {
        handler.callOnMainThread {
            listener.onNothingToRestore()
        }
    }
}
