/*
 * Adapts controller events to one remote RemotePlaybackEventListener, forwarding each callback
 * over IPC. Each forward logs a RemoteException, and on a DeadObjectException it also calls onDead
 * with this wrapper so the owner can drop it. Queue changes are sent as BackendQueueSnapshot
 * objects, which are tracked until they are released. Wrappers compare by the remote listener's
 * id, so a fresh wrapper can stand in for a registered one.
 */
package com.yandex.music.sdk.engine.backend.playercontrol.playback

import android.os.DeadObjectException
import android.os.RemoteException
import app.playback.ipc.RemotePlaybackEventListener
import app.playback.queue.PlaybackQueue
import playback.control3.PlaybackObserver as PlaybackEventListener
import com.yandex.music.sdk.playback.conductor.PlaybackActions
import com.yandex.music.sdk.playback.conductor.RepeatMode
import logging.Logger

class BackendPlaybackEventListener(
    val listener: RemotePlaybackEventListener,
    val onDead: ((BackendPlaybackEventListener) -> Unit)?
) : PlaybackEventListener {

    val snapshots = mutableListOf<BackendQueueSnapshot>()
    /**
     * Read once at construction; if the remote call fails, the id is null.
     */
    val remoteId: String? = try {
        listener.listenerId
    } catch (e: RemoteException) {
        Logger.error(e)
        null
    }

    override fun onActionsChanged(actions: PlaybackActions) {
        try {
            listener.onActionsChanged(actions)
        } catch (e: RemoteException) {
            Logger.error(e)
            if (e is DeadObjectException) {
                onDead?.invoke(this)
            }
        }
    }

    override fun onRepeatChanged(repeatMode: RepeatMode) {
        try {
            listener.onRepeatModeChanged(repeatMode)
        } catch (e: RemoteException) {
            Logger.error(e)
            if (e is DeadObjectException) {
                onDead?.invoke(this)
            }
        }
    }

    override fun onNothingToPlay(shuffle: Boolean) {
        try {
            listener.onShuffleChanged(shuffle)
        } catch (e: RemoteException) {
            Logger.error(e)
            if (e is DeadObjectException) {
                onDead?.invoke(this)
            }
        }
    }

    override fun onQueueChanged(queue: PlaybackQueue, onComplete: () -> Unit) {
        // Declared outside the try so the catch can drop it; it stays null if building the
        // snapshot threw.
        var snapshot: BackendQueueSnapshot? = null
        try {
            // Releasing the snapshot removes it from the list and then signals onComplete.
            snapshot = BackendQueueSnapshot(queue.queueData) {
                snapshots.remove(it)
                onComplete()
            }
            snapshots.add(snapshot)
            listener.onQueueSnapshotChanged(snapshot)
        } catch (e: RemoteException) {
            Logger.error(e)
            // A dead remote is unregistered. On any failure the snapshot is dropped and
            // onComplete is called here as well.
            snapshot?.let { snapshots.remove(it) }
            if (e is DeadObjectException) {
                onDead?.invoke(this)
            }
            onComplete()
        }
    }

    override fun onIdle() = Unit

    /**
     * Equality and hash rest on remoteId alone, so two wrappers whose id lookup failed both hold
     * null and compare equal.
     */
    override fun equals(other: Any?): Boolean = (other === this) ||
            (other is BackendPlaybackEventListener && remoteId == other.remoteId)

    override fun hashCode(): Int = remoteId?.hashCode() ?: 0
}
