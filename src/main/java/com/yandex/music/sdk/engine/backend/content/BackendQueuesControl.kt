/*
 * Bridges remote callers of a binder stub to the shared facade's app state and listener lists.
 * Reads of the app state monitor run on the main thread and return their value, while writes and
 * listener add/remove calls are posted there. The init block hooks three forwarding listeners into
 * the facade, and each fans facade events out to its own list of remote handles. A handle whose
 * remote call throws RemoteException is passed to its dispose callback, which for handles made by
 * the add methods is its list's removeListener.
 */
package com.yandex.music.sdk.engine.backend.content

import android.os.Looper
import android.os.RemoteException
import collections.ListenerList
import com.yandex.music.sdk.contentcontrol.ForegroundListener
import com.yandex.music.sdk.contentcontrol.QueueRestoredListener
import com.yandex.music.sdk.contentcontrol.QueuesControl
import com.yandex.music.sdk.contentcontrol.AppModule as RestrictionsListener
import com.yandex.music.sdk.facade.Facade
import thread.dispatch.MainThreadDispatcher
import app.playback.control.ControlListener
import app.playback.control.FlagListener
import app.playback.control.ToggleListener
import app.music.contentcontrol.RemoteEventHandle
import app.music.contentcontrol.RemoteQueueHandle
import app.music.contentcontrol.RemoteSourceHandle

internal class BackendQueuesControl(
    val facade: Facade,
) : QueuesControl.Stub() {

    /**
     * Moves every facade read and write made by incoming stub calls onto the main looper.
     */
    private val mainThreadDispatcher = MainThreadDispatcher(Looper.getMainLooper())

    private val queueRestoredListeners = ListenerList<RemoteQueueHandle>()

    /**
     * Forwards facade queue events to each registered remote handle: setBlocked becomes
     * setRestoring with the same flag, and reset becomes notifyRestored.
     */
    val queueRestoredListener = object : ControlListener {
        override fun setBlocked(fallback: Boolean) {
            queueRestoredListeners.notify {
                try {
                    remote.setRestoring(fallback)
                } catch (e: RemoteException) {
                    // Hands a handle whose remote call failed to its dispose callback, so it stops
                    // receiving events.
                    onDispose?.invoke(this)
                }
            }
        }

        override fun reset() {
            queueRestoredListeners.notify {
                try {
                    remote.notifyRestored()
                } catch (e: RemoteException) {
                    onDispose?.invoke(this)
                }
            }
        }
    }

    private val foregroundListeners = ListenerList<RemoteSourceHandle>()

    val foregroundListener = object : FlagListener {
        override fun onFlagChanged(foreground: Boolean) {
            foregroundListeners.notify {
                try {
                    remote.setForeground(foreground)
                } catch (e: RemoteException) {
                    onDispose?.invoke(this)
                }
            }
        }
    }

    private val restrictionsListeners = ListenerList<RemoteEventHandle>()

    val restrictionsListener = object : ToggleListener {
        override fun onEnabledChanged(restricted: Boolean) {
            restrictionsListeners.notify {
                try {
                    remote.setRestricted(restricted)
                } catch (e: RemoteException) {
                    onDispose?.invoke(this)
                }
            }
        }
    }

    /**
     * Hooks each forwarder into its facade list, skipping an object already present so one event
     * is not delivered twice.
     */
    init {
        facade.queuesFacadeListeners.apply {
            if (!items.contains(queueRestoredListener)) {
                items.add(queueRestoredListener)
            }
        }

        facade.foregroundListeners.apply {
            if (!items.contains(foregroundListener)) {
                items.add(foregroundListener)
            }
        }

        facade.restrictionsListeners.apply {
            if (!items.contains(restrictionsListener)) {
                items.add(restrictionsListener)
            }
        }
    }

    /**
     * Reports the monitor's connected flag, the same field setRepeatEnabled writes.
     */
    override fun isRepeatEnabled(): Boolean = mainThreadDispatcher.callOnMainThread {
        facade.appStateMonitor.connected
    }

    /**
     * Reads buffering, which onRestrictionsChanged and setShuffleEnabled write.
     */
    override fun isShuffleEnabled(): Boolean = mainThreadDispatcher.callOnMainThread {
        facade.appStateMonitor.buffering
    }

    /**
     * Sets buffering before notifying the state listeners in one posted block, so listeners that
     * read the monitor see the new value.
     */
    override fun onRestrictionsChanged(restricted: Boolean) = mainThreadDispatcher.post {
        with(facade.appStateMonitor) {
            buffering = restricted
            stateListeners.notify { onEnabledChanged(restricted) }
        }
    }

    /**
     * Goes through the restrictions path, so setShuffleEnabled(true) sets buffering to true and
     * fires onEnabledChanged(true).
     */
    override fun setShuffleEnabled(enabled: Boolean) = onRestrictionsChanged(enabled)

    /**
     * Sets connected, then notifies the monitor's flag listeners with the same value.
     */
    override fun setRepeatEnabled(foreground: Boolean) = mainThreadDispatcher.post {
        with(facade.appStateMonitor) {
            connected = foreground
            listeners.notify { onFlagChanged(foreground) }
        }
    }

    override fun addQueueListener(listener: QueueRestoredListener) = mainThreadDispatcher.post {
        with(queueRestoredListeners) {
            // removeListener becomes the dispose callback, so a later RemoteException on this
            // handle takes it out of the list.
            val handle = RemoteQueueHandle(listener, this::removeListener)

            if (!items.contains(handle)) {
                items.add(handle)
            }
        }
    }

    override fun removeQueueRestoredListener(listener: QueueRestoredListener) = mainThreadDispatcher.post {
        with(queueRestoredListeners) {
            // This handle, with no dispose callback, only serves as the key for remove, which
            // matches a stored handle only if handle equality goes by the wrapped listener.
            val handle = RemoteQueueHandle(listener, null)

            items.remove(handle)
        }
    }

    override fun addSyncListener(listener: ForegroundListener) = mainThreadDispatcher.post {
        with(foregroundListeners) {
            val handle = RemoteSourceHandle(listener, this::removeListener)

            if (!items.contains(handle)) {
                items.add(handle)
            }
        }
    }

    override fun removeForegroundListener(listener: ForegroundListener) = mainThreadDispatcher.post {
        with(foregroundListeners) {
            val handle = RemoteSourceHandle(listener, null)

            items.remove(handle)
        }
    }

    override fun addRestrictionsListener(listener: RestrictionsListener) = mainThreadDispatcher.post {
        with(restrictionsListeners) {
            val handle = RemoteEventHandle(listener, this::removeListener)

            if (!items.contains(handle)) {
                items.add(handle)
            }
        }
    }

    override fun removeRestrictionsListener(listener: RestrictionsListener) = mainThreadDispatcher.post {
        with(restrictionsListeners) {
            val handle = RemoteEventHandle(listener, null)

            items.remove(handle)
        }
    }
}
