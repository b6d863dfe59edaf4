/*
 * Adapts a remote QueuesControl to the local PlayerController interface. Construction registers
 * three host listener stubs with the backend, and each stub fans its callbacks out to a local
 * ListenerList, so adding or removing listeners makes no binder call. Repeat, shuffle and
 * restriction calls go straight to the backend. Every RemoteException is caught, and reads fall
 * back to false.
 */
package com.yandex.music.sdk.engine.frontend.content

import android.os.RemoteException
import app.playback.control.ControlListener
import app.playback.control.FlagListener
import app.playback.control.PlayerController
import app.playback.control.ToggleListener
import com.yandex.music.sdk.contentcontrol.QueuesControl
import logging.Logger
import collections.ListenerList

internal class HostQueuesControl(
    @JvmField val contentControl: QueuesControl
) : PlayerController {

    // Each host listener fans the remote callback out to the locally registered listeners.
    private val queueRestoredListeners = ListenerList<ControlListener>()
    /**
     * Public field holding the stub that init registers through addQueueListener; its anonymous
     * ControlListener forwards both calls to each listener in queueRestoredListeners.
     */
    @JvmField val queueRestoredListener = HostQueueRestoredListener(object : ControlListener {

        override fun setBlocked(fallback: Boolean) {
            queueRestoredListeners.notify {
                setBlocked(fallback)
            }
        }

        override fun reset() {
            queueRestoredListeners.notify {
                reset()
            }
        }
    })

    private val foregroundListeners = ListenerList<FlagListener>()
    /**
     * Registered through addSyncListener in init; each flag it receives reaches the FlagListeners
     * added through addFlagListener.
     */
    @JvmField val foregroundListener = HostForegroundListener(object : FlagListener {

        override fun onFlagChanged(foreground: Boolean) {
            foregroundListeners.notify {
                onFlagChanged(foreground)
            }
        }
    })

    private val restrictionsListeners = ListenerList<ToggleListener>()
    /**
     * Registered through addRestrictionsListener in init; each change it receives reaches the
     * ToggleListeners added through addListener.
     */
    @JvmField val restrictionsListener = HostRestrictionsListener(object : ToggleListener {

        override fun onEnabledChanged(restricted: Boolean) {
            restrictionsListeners.notify {
                onEnabledChanged(restricted)
            }
        }
    })

    /**
     * Each registration has its own try block, so a failure on one is logged and the remaining
     * ones are still attempted; nothing here retries a failed registration.
     */
    init {
        try {
            contentControl.addQueueListener(queueRestoredListener)
        } catch (e: RemoteException) {
            Logger.logError(e)
        }
        try {
            contentControl.addSyncListener(foregroundListener)
        } catch (e: RemoteException) {
            Logger.logError(e)
        }
        try {
            contentControl.addRestrictionsListener(restrictionsListener)
        } catch (e: RemoteException) {
            Logger.logError(e)
        }
    }

    /**
     * A failed binder call returns false without logging, so callers cannot tell an unreachable
     * backend from repeat being off; isShuffleEnabled behaves the same way.
     */
    override fun isRepeatEnabled(): Boolean {
        return try {
            contentControl.isRepeatEnabled
        } catch (e: RemoteException) {
            false
        }
    }

    override fun isShuffleEnabled(): Boolean {
        return try {
            contentControl.isShuffleEnabled
        } catch (e: RemoteException) {
            false
        }
    }

    /**
     * Failures are only logged, and the caller gets no sign that the change did not reach the
     * backend.
     */
    override fun setRepeat(enabled: Boolean) {
        try {
            contentControl.setRepeatEnabled(enabled)
        } catch (e: RemoteException) {
            Logger.logError(e)
        }
    }

    override fun setShuffle(enabled: Boolean) {
        try {
            contentControl.setShuffleEnabled(enabled)
        } catch (e: RemoteException) {
            Logger.logError(e)
        }
    }

    override fun setRestricted(restricted: Boolean) {
        // The backend stores the flag and tells its restriction listeners, which reach the
        // listeners added here through restrictionsListener.
        try {
            contentControl.onRestrictionsChanged(restricted)
        } catch (e: RemoteException) {
            Logger.logError(e)
        }
    }

    /**
     * Only the local list changes; the stub stays registered with the backend and keeps receiving
     * callbacks, which now reach fewer listeners.
     */
    fun removeControlListener(listener: ControlListener) {
        queueRestoredListeners.items.remove(listener)
    }

    override fun removeListener(listener: ToggleListener) {
        restrictionsListeners.items.remove(listener)
    }

    override fun removeFlagListener(listener: FlagListener) {
        foregroundListeners.items.remove(listener)
    }

    /**
     * The contains check stores each listener once, so a repeated add does not produce repeated
     * notifications; addFlagListener and addControlListener follow the same rule.
     */
    override fun addListener(listener: ToggleListener) {
        if (!restrictionsListeners.items.contains(listener)) {
            restrictionsListeners.items.add(listener)
        }
    }

    override fun addFlagListener(listener: FlagListener) {
        if (!foregroundListeners.items.contains(listener)) {
            foregroundListeners.items.add(listener)
        }
    }

    override fun addControlListener(listener: ControlListener) {
        if (!queueRestoredListeners.items.contains(listener)) {
            queueRestoredListeners.items.add(listener)
        }
    }
}
