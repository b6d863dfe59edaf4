/*
 * Wraps a remote PlayerControl for the host side and holds at most one active wrapper, either a
 * HostPlayback or a HostRadioPlayback. The wrapper is first set in init from the remote's current
 * state. It is replaced whenever the remote reports a player or queue change. Each change runs on
 * the main thread, detaches the old wrapper's remote listeners, installs the new wrapper and calls
 * onChanged on every registered ExperimentsContainer. RemoteExceptions during setup and release
 * are logged instead of thrown.
 */
package com.yandex.music.sdk.engine.frontend.playercontrol

import android.content.Context
import android.os.Looper
import android.os.RemoteException
import aidl.playercontrol.PlayerControl
import aidl.playercontrol.PlayerControlEventListener
import app.lyrics.LyricsControl
import app.playback.ipc.PlaybackRemote
import app.playback2.ExperimentsContainer
import app.playback2.PlaybackListener
import app.playback2.PlayerController
import app.dalrovan.IRadioPlayback
import collections.ListenerList
import com.yandex.music.sdk.api.playercontrol.player.Player
import com.yandex.music.sdk.engine.frontend.playercontrol.lyrics.HostPlayerLyricsControl
import com.yandex.music.sdk.engine.frontend.playercontrol.playback.HostPlayback
import com.yandex.music.sdk.engine.frontend.playercontrol.player.HostPlayer
import com.yandex.music.sdk.engine.frontend.playercontrol.radio.HostRadioPlayback
import com.yandex.music.sdk.engine.frontend.user.HostUserControl
import logging.Logger
import playback.control.ControlSession
import thread.dispatch.MainThreadDispatcher
import util2.UniqueIdGenerator

internal class HostPlayerControl(
    context: Context,
    @JvmField val playerControl: PlayerControl,
    lyricsFeature: LyricsControl,
    control: HostUserControl
) : PlayerController {
    @JvmField val player = HostPlayer(playerControl.player)
    @JvmField val lyricsControl = HostPlayerLyricsControl(context, this, lyricsFeature, control)
    private val listeners = ListenerList<ExperimentsContainer>()
    /**
     * This stub is registered with the remote in init, and its clientId is generated once and
     * stays fixed for the life of the listener.
     */
    @JvmField val playerControlEventListener = object : PlayerControlEventListener.ListenerStub() {
        private val dispatcher = MainThreadDispatcher(Looper.getMainLooper())
        private val clientId = UniqueIdGenerator.nextUniqueId()
        public override fun getClientId() = clientId

        public override fun onPlayerChanged(playback: PlaybackRemote) {
            // The work is posted to the main thread, so the fields change and listeners are
            // notified there and not on the thread that made the remote call.
            dispatcher.callOnMainThread {
                // releasePlayback clears both wrappers first, so after a player change only the
                // new playback is held.
                releasePlayback()
                this@HostPlayerControl.playback = HostPlayback(playback)
                listeners.notify {
                    onChanged()
                }
            }
        }

        public override fun onQueueChanged(radioPlayback: IRadioPlayback) {
            dispatcher.callOnMainThread {
                // A queue change likewise drops any existing playback, and the radio queue becomes
                // the only active wrapper.
                releasePlayback()
                this@HostPlayerControl.radioPlayback = HostRadioPlayback(radioPlayback)
                listeners.notify {
                    onChanged()
                }
            }
        }
    }

    private var playback: HostPlayback? = null
    private var radioPlayback: HostRadioPlayback? = null

    /**
     * Each remote call has its own try, so a failed listener registration or state read is logged
     * and the later steps still run.
     */
    init {
        try {
            playerControl.addEventListener(playerControlEventListener)
        } catch (e: RemoteException) {
            Logger.log(e)
        }
        try {
            playback = playerControl.playbackInfo?.let { HostPlayback(it) }
        } catch (e: RemoteException) {
            Logger.log(e)
        }
        // The queue is queried only when no playback was found, which keeps at most one wrapper
        // set.
        if (playback == null) {
            try {
                radioPlayback = playerControl.queue?.let { HostRadioPlayback(it) }
            } catch (e: RemoteException) {
                Logger.log(e)
            }
        }
        lyricsControl.userControl.addUserListener(lyricsControl.preferenceListener)
    }

    override fun getPlayer(): Player = player

    override fun setPlaybackEnabled(isPlaybackEnabled: Boolean) {
        playerControl.isPlaying = isPlaybackEnabled
    }

    override fun getQueueState(): ControlSession = lyricsControl

    /**
     * The visitor is not stored: it gets the current state once, checking playback first, then the
     * queue, otherwise onPlaybackStopped.
     */
    override fun addListener(playbackVisitor: PlaybackListener) {
        val activePlayback = playback
        val activeQueue = radioPlayback
        when {
            activePlayback != null -> playbackVisitor.onPlaybackChanged(activePlayback)
            activeQueue != null -> playbackVisitor.onQueueChanged(activeQueue)
            else -> playbackVisitor.onPlaybackStopped()
        }
    }

    override fun removeCallback(listener: ExperimentsContainer) {
        listeners.items.remove(listener)
    }

    /**
     * Duplicates are ignored, so a listener added twice still receives one onChanged per change.
     */
    override fun addCallback(listener: ExperimentsContainer) {
        if (!listeners.items.contains(listener)) {
            listeners.items.add(listener)
        }
    }

    fun isPlaying() = playerControl.isPlaying

    // Detaches the listeners from the current remote playback before dropping it.
    fun releasePlayback() {
        // The playback and radio detaches are in separate trys, so a failure on one still lets the
        // other be released; the fields are nulled either way.
        try {
            playback?.playback?.removeStateListener(playback?.playbackEventListener)
        } catch (e: RemoteException) {
            Logger.log(e)
        }
        playback = null

        try {
            radioPlayback?.radioPlayback?.removeEventListener(radioPlayback?.eventListener)
        } catch (e: RemoteException) {
            Logger.log(e)
        }
        // The station and queue are cleared on the dropped wrapper itself before the reference is
        // released.
        radioPlayback?.currentStation = null
        radioPlayback?.queue = null
        radioPlayback = null
    }
}
