/*
 * Delivers foreground changes from the remote side to a FlagListener on the main looper.
 */
package com.yandex.music.sdk.engine.frontend.content

import android.os.Looper
import com.yandex.music.sdk.contentcontrol.ForegroundListener
import app.playback.control.FlagListener
import thread.dispatch.MainThreadDispatcher
import util2.UniqueIdGenerator

internal class HostForegroundListener(
    private val listener: FlagListener
) : ForegroundListener.Stub() {

    /**
     * Generated once per instance, so getName returns the same id for the listener's whole life.
     * This differs from getSessionId in HostConnectEventListener, which returns a new id on each
     * call.
     */
    private val descriptor = UniqueIdGenerator.nextUniqueId()
    private val handler = MainThreadDispatcher(Looper.getMainLooper())

    override fun setForeground(foreground: Boolean) {
        handler.callOnMainThread {
            listener.onFlagChanged(foreground)
        }
    }

    override fun getName() = descriptor
}
