/*
 * Adapts a remote IPlayer to the API Player. Queries and commands go straight to the binder, while
 * events come back through playerEventListener, which is registered once at construction and fans
 * them out to the listeners kept here. Every remote call catches RemoteException and falls back
 * instead of throwing, and most paths also log the exception and report an UNKNOWN error to the
 * listeners.
 */
package com.yandex.music.sdk.engine.frontend.playercontrol.player

import aidl.player.IPlayer
import android.os.RemoteException
import collections.ListenerList
import com.yandex.music.sdk.api.media.data.playable.Playable
import com.yandex.music.sdk.api.playercontrol.player.Player
import app.music.util.MusicHelpers.toPlayerSeekAction
import logging.Logger
import mapping.toPlayerState
import music.player.listener.PlayerListener

internal class HostPlayer(@JvmField val player: IPlayer) : Player {

    /**
     * Local subscribers; addListener skips a listener already present, so each one is stored only
     * once.
     */
    private val listeners = ListenerList<PlayerListener>()

    /**
     * Declared before the init block so it is already constructed when init registers it; each
     * callback is passed unchanged to the local listeners.
     */
    @JvmField val playerEventListener = HostPlayerEventListener(object : PlayerListener {
        override fun onProgressChanged(progress: Double) {
            listeners.notify { onProgressChanged(progress) }
        }

        override fun onError(error: Player.ErrorType) {
            listeners.notify { onError(error) }
        }

        override fun onActionsChanged(actions: Player.PlayerActions) {
            listeners.notify { onActionsChanged(actions) }
        }

        override fun onPlayableChanged(playable: Playable) {
            listeners.notify { onPlayableChanged(playable) }
        }

        override fun onStateChanged(state: Player.State) {
            listeners.notify { onStateChanged(state) }
        }

        override fun onVolumeChanged(volume: Float) {
            listeners.notify { onVolumeChanged(volume) }
        }

        override fun onPlaybackCompleted() {
            listeners.notify { onPlaybackCompleted() }
        }

    })

    init {
        try {
            // If registration fails, the error is only logged; the player is still built, and no
            // retry happens here.
            player.addListener(playerEventListener)
        } catch (e: RemoteException) {
            Logger.logException(e)
        }
    }

    /**
     * Unlike the other members, a failure here is neither logged nor reported to listeners; it
     * simply yields a SeekAction.UNAVAILABLE result.
     */
    override val actions get() = try {
        toPlayerSeekAction(player.actions)
    } catch (e: RemoteException) {
        Player.PlayerActions(Player.SeekAction.UNAVAILABLE)
    }

    /**
     * Null both when the remote player has no playable and when the call fails.
     */
    override val playable get() = try {
        player.playable?.playable
    } catch (e: RemoteException) {
        processRemoteException(e)
        null
    }

    override val state get() = try {
        player.state.toPlayerState()
    } catch (e: RemoteException) {
        processRemoteException(e)
        Player.State.STOPPED
    }

    override fun removeListener(listener: PlayerListener) {
        listeners.items.remove(listener)
    }

    override val progress get() = try {
        player.progress
    } catch (e: RemoteException) {
        processRemoteException(e)
        0.0
    }

    override var volume get() = try {
        player.volume
    } catch (e: RemoteException) {
        processRemoteException(e)
        0.0f
    }
    set(volume) {
        try {
            player.volume = volume
        } catch (e: RemoteException) {
            processRemoteException(e)
        }
    }

    override fun addListener(listener: PlayerListener) {
        if (listener !in listeners.items) {
            listeners.items.add(listener)
        }
    }

    override val isPlaying get() = try {
        player.isPlaying
    } catch (e: RemoteException) {
        processRemoteException(e)
        false
    }

    override fun resume() {
        try {
            player.resume()
        } catch (e: RemoteException) {
            processRemoteException(e)
        }
    }

    override fun seekTo(position: Double) {
        try {
            player.seekTo(position)
        } catch (e: RemoteException) {
            processRemoteException(e)
        }
    }

    override fun start() {
        try {
            player.start()
        } catch (e: RemoteException) {
            processRemoteException(e)
        }
    }

    override fun stop() {
        try {
            // The no-argument stop passes true for silently.
            player.stop(true)
        } catch (e: RemoteException) {
            processRemoteException(e)
        }
    }

    override fun stop(silently: Boolean) {
        try {
            player.stop(silently)
        } catch (e: RemoteException) {
            processRemoteException(e)
        }
    }

    override fun pause() {
        try {
            player.release()
        } catch (e: RemoteException) {
            processRemoteException(e)
        }
    }

    /**
     * Shared failure path: logs the exception, then reports Player.ErrorType.UNKNOWN through the
     * local listeners, so a broken connection shows up as an error event alongside the fallback
     * result.
     */
    private fun processRemoteException(e: RemoteException) {
        Logger.logError(e, "HostPlayer failed")
        listeners.notify { onError(Player.ErrorType.UNKNOWN) }
    }
}
