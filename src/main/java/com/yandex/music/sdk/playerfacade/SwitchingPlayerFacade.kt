/*
 * Forwards playback calls and state queries to whichever PlayerFacade2 is held as the current
 * player, so callers keep a single facade while the underlying player is replaced through
 * currentPlayer. Events take the opposite path: in init, the forwarding listener is registered on
 * the initial player, and it relays each callback to this facade's own listener list. Reads of the
 * current player go through the ReentrantLock. Listener registration on the facade is handled
 * locally and is never passed to the wrapped player.
 */
package com.yandex.music.sdk.playerfacade

import collections.ListenerList
import com.yandex.music.sdk.player.Player
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import logging.Logger
import app.visitor.Visitable

internal class SwitchingPlayerFacade(initialPlayer: PlayerFacade2) : PlayerFacade2 {

    /**
     * Held while currentPlayer's getter reads player, so each delegating call fetches the
     * reference under this lock.
     */
    val lock = ReentrantLock()

    private var player: PlayerFacade2 = initialPlayer

    /**
     * Every delegating method reads this once per call, so a switch made between two calls sends
     * them to different players.
     */
    var currentPlayer: PlayerFacade2
        get() = lock.withLock { player }
        set(value) { player = value }

    override fun getPlayable(): Visitable? = currentPlayer.playable

    private val listeners = ListenerList<PlayerListener>()

    // Forwards events of the current player to the listeners of this facade
    val listener = object : PlayerListener {

        override fun onStateChanged(state: PlayerFacadeState) {
            listeners.notify { onStateChanged(state) }
        }

        override fun onActionsChanged(actions: PlayerActions) {
            listeners.notify { onActionsChanged(actions) }
        }

        override fun onPlayableChanged(playable: Visitable, interactive: Boolean) {
            listeners.notify { onPlayableChanged(playable, interactive) }
        }

        override fun onError(error: Player.ErrorType) {
            listeners.notify { onError(error) }
        }

        override fun onProgress(progress: Double, bySeek: Boolean) {
            listeners.notify { onProgress(progress, bySeek) }
        }

        override fun onVolumeChanged(volume: Float) {
            listeners.notify { onVolumeChanged(volume) }
        }

        override fun onIdle() {
            listeners.notify { onIdle() }
        }
    }

    /**
     * Checks membership before adding, so registering the same listener twice leaves it in the
     * list once.
     */
    override fun addListener(listener: PlayerListener) {
        if (!listeners.items.contains(listener)) {
            listeners.items.add(listener)
        }
    }

    override fun getState2(): PlayerFacadeState = currentPlayer.state2

    override fun load(playable: Visitable?, shouldPlay: Boolean, callback: PlaybackCallback?) {
        currentPlayer.load(playable, shouldPlay, callback)
    }

    override fun isPrepared(): Boolean = currentPlayer.isPrepared

    override fun seekTo(position: Double) {
        currentPlayer.seekTo(position)
    }

    override fun getDuration(): Double = currentPlayer.duration

    override fun restoreState(snapshot: PlayerFacade2.SnapshotState) {
        currentPlayer.restoreState(snapshot)
    }

    override fun removeListener(listener: PlayerListener) {
        listeners.items.remove(listener)
    }

    override fun getActions(): PlayerActions = currentPlayer.actions

    override fun getProgress(): Double = currentPlayer.progress

    override fun getVolume(): Float = currentPlayer.volume

    override fun setVolume(value: Float) {
        currentPlayer.volume = value
    }

    override fun isPlaying(): Boolean = currentPlayer.isPlaying

    override fun setPosition(position: Double) {
        currentPlayer.setPosition(position)
    }

    override fun release() {
        currentPlayer.release()
    }

    override fun resume() {
        currentPlayer.resume()
    }

    override fun rewind() {
        currentPlayer.rewind()
    }

    /**
     * Returns the current player's snapshot, which is the value restoreState later accepts.
     */
    override fun shutdown(): PlayerFacade2.SnapshotState =
        currentPlayer.shutdown()

    override fun start() {
        currentPlayer.start()
    }

    override fun stop(force: Boolean) {
        currentPlayer.stop(force)
    }

    override fun reset() {
        currentPlayer.reset()
    }

    /**
     * Init is the last block in the class body, so listeners and listener are already set when the
     * forwarding listener is registered on the initial player.
     */
    init {
        currentPlayer.addListener(listener)
        Logger.tag("SwitchingPlayerFacade")
        Logger.info("init with player: null -> ${initialPlayer::class.java.simpleName}")
    }
}
