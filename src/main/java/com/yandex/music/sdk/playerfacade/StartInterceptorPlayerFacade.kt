/*
 * Wraps a player facade so that start can be held back by the process-wide start interceptor and
 * replayed once the interceptor allows playback. The wrapper listens to the delegate, rewrites its
 * state through interceptState and forwards every event to its own listener list. While a start is
 * pending, a STOPPED from the delegate is reported as SUSPENDED, and stop later reports the real
 * STOPPED to listeners.
 */
package com.yandex.music.sdk.playerfacade

import collections.ListenerList
import com.yandex.music.sdk.player.Player
import com.yandex.music.sdk.special.MusicSdkProcessExchanger
import app.visitor.Visitable as Playable

/**
 * Player facade with start interception to postpone play
 * until the start interceptor allows to play.
 */
internal class StartInterceptorPlayerFacade(
    private val delegate: PlayerFacade2
) : PlayerFacade2 by delegate {

    /**
     * Set when the interceptor asked to wait; cleared by a real start, by stop or release, or by a
     * STOPPED that arrives with no start pending.
     */
    private var startPending: Boolean = false
    /**
     * True when the last state passed through interceptState was a STOPPED shown as SUSPENDED.
     */
    private var stopIntercepted: Boolean = false

    /**
     * Calls start again rather than delegate.start, so the interceptor is consulted once more
     * before playback begins.
     */
    private val interceptorListener: (Boolean) -> Unit = { allowStart ->
        if (startPending && allowStart) {
            startPending = false
            start()
        }
    }

    private val listeners = ListenerList<PlayerListener>()

    private val listener = object : PlayerListener {
        override fun onStateChanged(state: PlayerFacadeState) {
            val processedState = interceptState(state)
            listeners.notify {
                onStateChanged(processedState)
            }
        }

        override fun onActionsChanged(actions: PlayerActions) {
            listeners.notify {
                onActionsChanged(actions)
            }
        }

        override fun onIdle() {
            listeners.notify {
                onIdle()
            }
        }

        override fun onPlayableChanged(playable: Playable, interactive: Boolean) {
            listeners.notify {
                onPlayableChanged(playable, interactive)
            }
        }

        override fun onError(error: Player.ErrorType) {
            listeners.notify {
                onError(error)
            }
        }

        override fun onProgress(progress: Double, bySeek: Boolean) {
            listeners.notify {
                onProgress(progress, bySeek)
            }
        }

        override fun onVolumeChanged(volume: Float) {
            listeners.notify {
                onVolumeChanged(volume)
            }
        }
    }

    /**
     * The delegate must be a CorePlayerFacade, otherwise construction throws a ClassCastException.
     */
    init {
        (delegate as CorePlayerFacade).addListener(listener)
    }

    private val startInterceptor
        get() = MusicSdkProcessExchanger.playerStartInterceptor

    override fun addListener(listener: PlayerListener) {
        if (!listeners.items.contains(listener)) {
            listeners.items.add(listener)
        }
    }

    override fun removeListener(listener: PlayerListener) {
        listeners.items.remove(listener)
    }

    override fun start() {
        // Example: if awaitResult returns true, nothing starts and the flag is set; a later
        // interceptorListener(true) comes back here.
        if (startInterceptor?.awaitResult(interceptorListener) == true) {
            startPending = true
            return
        }
        startPending = false
        delegate.start()
        startInterceptor?.onStart()
    }

    override fun stop(reset: Boolean) {
        // Listeners were last told SUSPENDED for a stopped delegate, so they get STOPPED here
        // before the delegate stops.
        if (stopIntercepted) {
            stopIntercepted = false
            listeners.notify {
                onStateChanged(PlayerFacadeState.STOPPED)
            }
        }
        cancelPendingStart()

        delegate.stop(reset)
    }

    override fun release() {
        cancelPendingStart()
        delegate.removeListener(listener)
        delegate.release()
    }

    override fun getState2(): PlayerFacadeState = interceptState(delegate.state2)

    private fun interceptState(state: PlayerFacadeState): PlayerFacadeState {
        // Cleared on every call so the flag only reflects the latest state.
        stopIntercepted = false
        return when (state) {
            PlayerFacadeState.STOPPED -> {
                if (startPending) {
                    stopIntercepted = true
                    PlayerFacadeState.SUSPENDED
                } else {
                    // A stop with no start pending also disposes the interceptor.
                    cancelPendingStart()
                    PlayerFacadeState.STOPPED
                }
            }
            PlayerFacadeState.PREPARING -> PlayerFacadeState.PREPARING
            PlayerFacadeState.STARTED -> PlayerFacadeState.STARTED
            PlayerFacadeState.SUSPENDED -> PlayerFacadeState.SUSPENDED
            PlayerFacadeState.STOPPED_ON_EOS -> PlayerFacadeState.STOPPED_ON_EOS
        }
    }

    private fun cancelPendingStart() {
        startPending = false
        startInterceptor?.dispose()
    }
}
