/*
 * Relays a playback synchronizer's events to its own listeners and posts restore jobs through a
 * jobs tracker. Construction registers one forwarding listener on the synchronizer, which passes
 * events on only while active. restore posts the synchronizer's restore job into the tracker's
 * active jobs. release clears active, cancels active and pending jobs, then unregisters the
 * forwarder, after which restore returns false.
 */
package com.yandex.music.shared.unified.playback.domain

import com.yandex.music.shared.unified.playback.data.UnifiedSyncSource
import collections.ListenerList
import playback.queue.PlaybackSnapshot
import playback.queue.QueueDescriptor
import sync.SyncListener

internal class UnifiedPlaybackSupplier(
    private val synchronizer: UnifiedPlaybackSynchronizer,
    private val jobsTracker: UnifiedJobsTracker,
) {
    /**
     * Volatile so that writes, including ClearSnapshot's reset to null, are seen by other threads.
     */
    @Volatile
    var savedSnapshot: PlaybackSnapshot? = null
    private var active = true

    val listeners: ListenerList<SyncListener> = ListenerList()

    // Forwards synchronizer events to own listeners until released
    private val syncListener = object : SyncListener {
        override fun onQueueUploaded(snapshot: PlaybackSnapshot, latest: Boolean, remoteId: String) {
            if (active) {
                listeners.notify { onQueueUploaded(snapshot, latest, remoteId) }
            }
        }

        override fun onQueueRestored(descriptor: QueueDescriptor, source: UnifiedSyncSource) {
            if (active) {
                listeners.notify { onQueueRestored(descriptor, source) }
            }
        }

        override fun onSkipRestore() {
            if (active){
                listeners.notify { onSkipRestore() }
            }
        }

        override fun onNothingToRestore() {
            if (active){
                listeners.notify { onNothingToRestore() }
            }
        }
    }

    init {
        // The contains check keeps the forwarding listener from being registered twice.
        if (!synchronizer.listeners.items.contains(syncListener)) {
            synchronizer.listeners.items.add(syncListener)
        }
    }

    /**
     * Queues a restore of the player's snapshot; a playing player keeps its own queue. False once
     * released.
     */
    fun restore(snapshot: PlaybackSnapshot?, playing: Boolean): Boolean {
        if (!active) return false
        jobsTracker.postWithCompletion(synchronizer.createRestoreJob(snapshot, playing), jobsTracker.activeJobs) {}
        return true
    }

    fun release() {
        // Repeated calls return early, so the jobs are cancelled only once.
        if (!active) return
        // Cleared before cancelling, so any events raised during cancellation are not forwarded.
        active = false
        jobsTracker.cancelJobs(jobsTracker.activeJobs, "release")
        jobsTracker.cancelJobs(jobsTracker.pendingJobs, "release")
        synchronizer.listeners.items.remove(syncListener)
    }
}
