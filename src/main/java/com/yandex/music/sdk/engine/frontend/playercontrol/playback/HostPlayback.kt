/*
 * Adapts a PlaybackRemote handle to the SDK's Playback interface. Calls go straight to the remote,
 * and a RemoteException is logged instead of reaching the caller; getters then return a fixed
 * fallback. The queue is read once at construction and afterwards replaced only by
 * onPlaybackChanged events. playbackEventListener is registered with the remote in init and
 * forwards each remote event to the local listener list. Property initializers run in declaration
 * order before init, so playbackQueue and playbackEventListener already exist when registration
 * happens.
 */
package com.yandex.music.sdk.engine.frontend.playercontrol.playback

import android.os.RemoteException
import app.playback.ipc.PlaybackRemote
import com.yandex.music.sdk.api.media.data.Track
import com.yandex.music.sdk.api.playercontrol.playback.Playback
import com.yandex.music.sdk.api.playercontrol.playback.PlaybackQueue
import com.yandex.music.sdk.api.playercontrol.playback.TrackAccessEventListener
import com.yandex.music.sdk.engine.frontend.data.HostTrack
import collections.ListenerList
import logging.Logger
import app.mapping.RepeatModeMapper.toPlaybackRepeatMode
import playback.listener.PlaybackListener

internal class HostPlayback(val playback: PlaybackRemote) : Playback {
    /**
     * Stays null when the remote has no queue or the call fails, until the first onPlaybackChanged
     * event arrives.
     */
    private var playbackQueue: PlaybackQueue? = try {
        playback.getQueue()?.let { HostPlaybackQueue.create(it) }
    } catch (e: RemoteException) {
        Logger.warn(e)
        null
    }
    private val listeners = ListenerList<PlaybackListener>()

    /**
     * Forwards every remote event to all local listeners, so one remote registration serves any
     * number of them.
     */
    val playbackEventListener = HostPlaybackEventListener(object : PlaybackListener {
        override fun onRepeatModeChanged(mode: Playback.RepeatMode) {
            listeners.notify { onRepeatModeChanged(mode) }
        }

        override fun onShuffleChanged(needSubscription: Boolean) {
            listeners.notify { onShuffleChanged(needSubscription) }
        }

        override fun onPlaybackChanged(queue: PlaybackQueue) {
            // The cached queue is updated before notifying, so a listener reading actions inside
            // the callback gets the new queue.
            playbackQueue = queue
            listeners.notify { onPlaybackChanged(queue) }
        }

        override fun onPlaybackActionsChanged(actions: Playback.PlaybackActions) {
            listeners.notify { onPlaybackActionsChanged(actions) }
        }
    })

    init {
        try {
            // If registration fails only a warning is logged; no events arrive and playbackQueue
            // keeps its construction value.
            playback.addStateListener(playbackEventListener)
        } catch (e: RemoteException) {
            Logger.warn(e)
        }
    }

    override fun next() {
        try {
            playback.next()
        } catch (e: RemoteException) {
            logRemoteError(e)
        }
    }

    override fun setMuted(muted: Boolean) {
        try {
            playback.setPlaying(muted)
        } catch (e: RemoteException) {
            logRemoteError(e)
        }
    }

    override fun play(track: Track?, playbackEventListener: TrackAccessEventListener?) {
        try {
            // The cast throws when track is null or not a HostTrack, and that exception is not
            // caught here.
            playback.setTrackAccessListener(
                (track as HostTrack).internalId,
                HostTrackAccessEventListener(playbackEventListener)
            )
        } catch (e: RemoteException) {
            logRemoteError(e)
        }
    }

    /**
     * Returns the cached queue, which may be null.
     */
    override val actions get() = playbackQueue

    override fun addListener(listener: PlaybackListener) {
        // Duplicates are ignored so one listener is not notified twice per event.
        if (!listeners.items.contains(listener)) {
            listeners.items.add(listener)
        }
    }

    override val playbackActions: Playback.PlaybackActions get() = try {
        val actions = playback.playbackActions
        // Copies the rewind, previous and next flags into the SDK's own type.
        Playback.PlaybackActions(actions.rewind, actions.previous, actions.next)
    } catch (ex: RemoteException) {
        // On remote failure all three actions are reported as unavailable.
        Playback.PlaybackActions(false, false, false)
    }

    override fun removeListener(listener: PlaybackListener) {
        listeners.items.remove(listener)
    }

    override var isShuffled: Boolean
    set(shuffle) {
        try {
            playback.setShuffle(shuffle)
        } catch (e: RemoteException) {
            logRemoteError(e)
        }
    }
    get() {
        try {
            return playback.isPlaying()
        } catch (e: RemoteException) {
            logRemoteError(e)
            return false
        }
    }

    override var repeatMode: Playback.RepeatMode
    set(repeatMode) {
        try {
            // The exhaustive when maps each SDK mode to the conductor mode of the same name.
            val mode = when (repeatMode) {
                Playback.RepeatMode.NONE -> com.yandex.music.sdk.playback.conductor.RepeatMode.NONE
                Playback.RepeatMode.ONE -> com.yandex.music.sdk.playback.conductor.RepeatMode.ONE
                Playback.RepeatMode.ALL -> com.yandex.music.sdk.playback.conductor.RepeatMode.ALL
            }
            playback.setRepeatMode(mode)
        } catch (e: RemoteException) {
            logRemoteError(e)
        }
    }
    get() {
        return try {
            // toPlaybackRepeatMode maps the remote mode back; a remote failure falls back to NONE.
            toPlaybackRepeatMode(playback.getRepeatMode())
        } catch (e: RemoteException) {
            logRemoteError(e)
            Playback.RepeatMode.NONE
        }
    }

    private fun logRemoteError(ex: RemoteException) {
        // Remote call failures are logged at info level, whereas setup failures in the constructor
        // use warn.
        Logger.info(ex, "HostPlayback failed")
    }
}
