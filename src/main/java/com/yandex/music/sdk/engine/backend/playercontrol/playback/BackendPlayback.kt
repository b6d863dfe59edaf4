/*
 * Exposes a PlaybackController to remote callers as a PlaybackRemote binder. Reads and
 * setTrackAccessListener go through callOnMainThread and return once the main thread has run them,
 * while setters and next post to the main thread and return at once. Each user action first goes
 * to report. Remote state listeners are wrapped in BackendPlaybackEventListener before being
 * enqueued on the controller.
 */
package com.yandex.music.sdk.engine.backend.playercontrol.playback

import android.os.Looper
import playback.control2.PlaybackController
import playback.control2.RemoteTrackAccessListener
import app.playback.ipc.PlaybackRemote
import app.playback.ipc.QueueSnapshot
import app.playback.ipc.RemotePlaybackEventListener
import app.playback.ipc.TrackAccessEventListener2
import com.yandex.music.sdk.facade.InteractionTracker
import com.yandex.music.sdk.playback.conductor.PlaybackActions
import com.yandex.music.sdk.playback.conductor.RepeatMode
import thread.dispatch.MainThreadDispatcher

internal class BackendPlayback(
    val reportingEnabled: Boolean,
    val player: PlaybackController,
    val interactionTracker: InteractionTracker
) : PlaybackRemote.PlaybackStub() {

    val dispatcher = MainThreadDispatcher(Looper.getMainLooper())
    /**
     * Holds each snapshot returned by getQueue until that snapshot's release callback removes it.
     */
    val snapshots = mutableListOf<BackendQueueSnapshot>()

    override fun getPlaybackActions(): PlaybackActions =
        dispatcher.callOnMainThread { player.playbackActions }

    override fun isPlaying(): Boolean =
        dispatcher.callOnMainThread { player.isShuffleEnabled }

    override fun getRepeatMode(): RepeatMode =
        dispatcher.callOnMainThread { player.repeatMode }

    override fun getQueue(): QueueSnapshot? = dispatcher.callOnMainThread {
        // Returns null when the controller has no queue; otherwise each call builds and records a
        // new snapshot.
        player.queue?.queueData?.run {
            // The snapshot drops itself from the list once it has been released.
            BackendQueueSnapshot(this) { snapshots.remove(it) }.also {
                snapshots.add(it)
            }
        }
    }

    override fun addStateListener(listener: RemotePlaybackEventListener) {
        // The wrapper gets player::dequeue, so a remote listener whose process has died takes
        // itself off the controller.
        player.enqueue(BackendPlaybackEventListener(listener, player::dequeue))
    }

    override fun setShuffle(shuffled: Boolean) {
        report { "shuffle=$shuffled" }
        dispatcher.post { player.setShuffleEnabled(shuffled) }
    }

    override fun setTrackAccessListener(trackId: Int, listener: TrackAccessEventListener2) {
        report { "select($trackId)" }
        dispatcher.callOnMainThread {
            player.checkTrackAccess(trackId, false, RemoteTrackAccessListener(listener))
        }
    }

    override fun removeStateListener(listener: RemotePlaybackEventListener) {
        // This throwaway wrapper has no onDead; dequeue can find the registered wrapper because
        // wrappers compare by remoteId.
        player.dequeue(BackendPlaybackEventListener(listener, null))
    }

    override fun next() {
        report { "next" }
        dispatcher.post { player.next() }
    }

    override fun setRepeatMode(mode: RepeatMode) {
        report { "repeat=$mode" }
        dispatcher.post { player.setRepeatMode(mode) }
    }

    override fun setPlaying(force: Boolean) {
        report { "prev" }
        dispatcher.post { player.previous(force) }
    }

    /**
     * The message lambda runs only when reporting is enabled; for example, setShuffle(true) then
     * reports "queue: shuffle=true".
     */
    fun report(message: () -> String) {
        if (reportingEnabled) {
            interactionTracker.reportPlaybackInteraction { "queue: " + message() }
        }
    }
}
