/*
 * Relays restriction changes from the content-control backend to a local ToggleListener on the
 * main thread. getRestrictionsText returns restrictionsText, an id generated once at construction.
 */
package com.yandex.music.sdk.engine.frontend.content

import android.os.Looper
import app.playback.control.ToggleListener
import com.yandex.music.sdk.contentcontrol.AppModule as ContentControlRestrictionsListener
import thread.dispatch.MainThreadDispatcher
import util2.UniqueIdGenerator.nextUniqueId

internal class HostRestrictionsListener(val listener: ToggleListener) : ContentControlRestrictionsListener.Stub() {

    @JvmField
    val restrictionsText: String = nextUniqueId()

    // Callbacks are re-posted to the main thread before reaching the listener.
    private val handler = MainThreadDispatcher(Looper.getMainLooper())

    /**
     * The restricted flag is passed unchanged as the argument to onEnabledChanged.
     */
    override fun setRestricted(restricted: Boolean) {
        handler.callOnMainThread {
            listener.onEnabledChanged(restricted)
        }
    }

    override fun getRestrictionsText(): String = restrictionsText
}
