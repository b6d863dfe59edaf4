/*
 * Receives playback callbacks over a binder stub and forwards them to a local PlaybackListener,
 * converting conductor types to API types and posting each delivery through a main-looper
 * dispatcher. Queue snapshots are built one at a time, and snapshots that arrive during a build
 * are coalesced to the newest one, which is built once the current build ends.
 */
package com.yandex.music.sdk.engine.frontend.playercontrol.playback

import android.os.Looper
import android.os.RemoteException
import com.yandex.music.sdk.api.playercontrol.playback.Playback
import com.yandex.music.sdk.playback.conductor.PlaybackActions
import com.yandex.music.sdk.playback.conductor.RepeatMode
import thread.dispatch.MainThreadDispatcher
import app.playback.ipc.PlaybackEventListener
import app.playback.ipc.QueueSnapshot
import logging.Logger
import app.mapping.RepeatModeMapper.toPlaybackRepeatMode
import playback.listener.PlaybackListener
import util2.UniqueIdGenerator
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class HostPlaybackEventListener(
    private val playbackListener: PlaybackListener
) : PlaybackEventListener.Stub() {

    private val listenerId = UniqueIdGenerator.nextUniqueId()
    private val mainHandler = MainThreadDispatcher(Looper.getMainLooper())

    /**
     * Newest snapshot that arrived while another was being built; guarded by lock together with
     * snapshotPending.
     */
    private var pendingSnapshot: QueueSnapshot? = null
    private var snapshotPending = false
    private val lock = ReentrantLock()

    override fun getListenerId() = listenerId

    override fun onShuffleChanged(needSubscription: Boolean) {
        mainHandler.callOnMainThread {
            playbackListener.onShuffleChanged(needSubscription)
        }
    }

    override fun onActionsChanged(actions: PlaybackActions) {
        mainHandler.callOnMainThread {
            playbackListener.onPlaybackActionsChanged(
                Playback.PlaybackActions(
                    rewind = actions.rewind,
                    previous = actions.previous,
                    next = actions.next
                )
            )
        }
    }

    override fun onQueueSnapshotChanged(snapshot: QueueSnapshot) {
        lock.withLock {
            // Example: A arrives and is built; B arrives and is stored; C arrives, so B is
            // released and C stored; after A finishes, C is built and B never is.
            if (!snapshotPending) {
                snapshotPending = true
            } else {
                // A snapshot is already being processed: keep only the latest one for later
                try {
                    pendingSnapshot?.release()
                } catch (e: RemoteException) {
                    Logger.logException(e)
                }
                pendingSnapshot = snapshot
                return
            }
        }

        // Built outside the lock because create makes remote calls; a null result, which comes
        // from a RemoteException, sends no event.
        val playbackQueue = HostPlaybackQueue.create(snapshot)
        if (playbackQueue != null) {
            mainHandler.callOnMainThread {
                playbackListener.onPlaybackChanged(playbackQueue)
            }
        }

        // Clearing the flag and taking the pending snapshot under one lock means a snapshot
        // arriving during this step is either taken here or starts its own build afterwards.
        val newPending = lock.withLock {
            snapshotPending = false
            pendingSnapshot.also {
                pendingSnapshot = null
            }
        }

        if (newPending != null) {
            onQueueSnapshotChanged(newPending)
        }
    }

    override fun onRepeatModeChanged(mode: RepeatMode) {
        mainHandler.callOnMainThread {
            playbackListener.onRepeatModeChanged(toPlaybackRepeatMode(mode))
        }
    }
}
