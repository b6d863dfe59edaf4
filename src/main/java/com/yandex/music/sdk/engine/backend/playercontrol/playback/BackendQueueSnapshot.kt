/*
 * Exposes a captured QueueData over the playback IPC interface, so a remote caller can read the
 * queue in slices: the track count, ranges of tracks converted to host tracks, optional ranges of
 * play-order indices and the playback description. Releasing hands the snapshot back to its owner
 * through releaseCallback.
 */
package com.yandex.music.sdk.engine.backend.playercontrol.playback

import android.os.Looper
import app.di2.ViewUtilsKt.toHostTrackVariant
import app.playback.ipc.QueueSnapshot
import app.playback.queue.QueueData
import com.yandex.music.sdk.engine.frontend.data.HostTrack
import com.yandex.music.sdk.mediadata.content.PlaybackDescription
import thread.dispatch.MainThreadDispatcher

class BackendQueueSnapshot(
    val snapshot: QueueData,
    val releaseCallback: (BackendQueueSnapshot) -> Unit
) : QueueSnapshot.Stub() {
    val mainHandler = MainThreadDispatcher(Looper.getMainLooper())

    override fun size(): Int {
        return snapshot.tracks.size
    }

    /**
     * Converts only tracks start until start+count. subList throws if the range passes the end,
     * for example start 8 and count 5 on 10 tracks.
     */
    override fun getTracks(start: Int, count: Int): MutableList<HostTrack> {
        return snapshot.tracks
            .subList(start, start + count)
            .map { toHostTrackVariant(it) }
            .toMutableList()
    }

    /**
     * Null when the snapshot has no order list; otherwise this slices the range the same way as
     * getTracks.
     */
    override fun getIndices(start: Int, count: Int): IntArray? {
        return snapshot.order?.subList(start, start + count)?.toIntArray()
    }

    override fun isEmpty(): Boolean {
        return snapshot.order != null
    }

    override fun getDescription(): PlaybackDescription {
        return snapshot.description
    }

    /**
     * The callback is posted, so the owner handles the release on the main thread instead of the
     * IPC caller's thread.
     */
    override fun release() {
        mainHandler.post { releaseCallback(this) }
    }
}
