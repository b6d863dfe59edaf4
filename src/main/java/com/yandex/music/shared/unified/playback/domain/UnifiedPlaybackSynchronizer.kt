/*
 * Keeps the player's playback queue and the remote server's queue in step through
 * UnifiedPlaybackCenter, and reports each outcome to the registered SyncListener instances.
 * RestoreJob picks the first case that applies: it uploads a queue the player made itself, or
 * retries an earlier failed upload, or keeps the player's snapshot when forced, or fetches the
 * newest remote queue with a 30-second limit. SaveJob uploads one snapshot. When that upload fails
 * for a queue that is already synced, SaveJob puts itself in a shared slot guarded by the lock,
 * and the next RestoreJob takes it from there and runs it again. Both jobs read the initialized
 * flag under the lock before doing any work, and they throw UnifiedPlaybackCancellationException
 * at several points once their cancellation is set.
 */
package com.yandex.music.shared.unified.playback.domain

import collections.ListenerList
import com.yandex.music.shared.unified.playback.data.UnifiedPlaybackCancellationException
import com.yandex.music.shared.unified.playback.data.UnifiedSyncSource
import com.yandex.music.shared.unified.playback.remote.UnifiedPlaybackServerException
import diagnostics.log
import java.io.IOException
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import logging.Logger
import playback.queue.PlaybackSnapshot
import playback.queue.QueueDescriptor
import playback.queue.UnifiedQueue
import sync.SyncListener

internal class UnifiedPlaybackSynchronizer(
    private val playbackCenter: UnifiedPlaybackCenter,
) {

    /**
     * Guards the saveJob slot and the reads of initialized, so jobs running on different threads
     * see one consistent value.
     */
    private val lock = ReentrantLock()

    /**
     * Runs the remote fetch off the calling thread so the caller can wait for it with a timeout;
     * when this is null, no work is submitted and the fetch falls back to RemoteFailure.
     */
    private var executor: ExecutorService? = Executors.newSingleThreadExecutor()

    private var initialized: Boolean = true

    /**
     * Cleared by compareAndSet only the first time a RestoreJob reaches the remote-check branch;
     * later calls leave it false.
     */
    private val localSyncPending = AtomicBoolean(true)

    /**
     * Receives onQueueUploaded from SaveJob, and from RestoreJob exactly one of onQueueRestored,
     * onNothingToRestore or onSkipRestore.
     */
    val listeners: ListenerList<SyncListener> = ListenerList()

    /**
     * Swap current scheduled save job for sake of synchronization
     *
     * @param newJob new [SaveJob] instance or null
     *
     * @return previous scheduled job
     */
    private fun swapSaveJob(newJob: SaveJob?): SaveJob? =
        lock.withLock {
            // Reads and replaces the slot as one step under the lock, so no other thread can store
            // or take a job between the read and the write.
            saveJob.also {
                saveJob = newJob
            }
        }

    /**
     * Holds at most one SaveJob whose upload of an already-synced queue failed, waiting for the
     * next RestoreJob to retry it.
     */
    private var saveJob: SaveJob? = null

    /**
     * Only builds the job; the caller decides when and on which thread to run it.
     */
    fun createRestoreJob(snapshot: PlaybackSnapshot?, force: Boolean): CancellableTask = RestoreJob(snapshot, force)

    private fun createSaveJob(snapshot: PlaybackSnapshot, force: Boolean): CancellableTask =
        lock.withLock {
            // Drops any pending failed save, because the new snapshot supersedes it.
            saveJob = null
            SaveJob(snapshot, force)
        }

    /**
     * Represents pending command to save some queue on remote server
     *
     * @property request snapshot of queue that resides on local server
     */
    private inner class SaveJob(
        private val request: PlaybackSnapshot,
        private val force: Boolean,
    ) : CancellableTask() {

        @Throws(UnifiedPlaybackCancellationException::class)
        override fun run() {
            super.run()

            val synchronizationAllowed = lock.withLock {
                initialized.also {
                    if (!it) {
                        log { "Can't start SaveJob: synchronizer is not initialized" }
                    }
                }
            }
            if (!synchronizationAllowed) {
                return
            }

            // Empties the slot first, so that if this upload fails the job can put itself back as
            // the only pending retry.
            swapSaveJob(null)

            val currentQueue = request.descriptor.queue
            var result: Pair<Boolean, String>? = null
            // Read before the upload; only a synced queue gets its failed save kept for a later
            // retry.
            val synced = currentQueue.synced.value as Boolean

            // A failure while cancelled is neither logged nor kept. Otherwise the job is logged
            // and, if the queue was synced, stored back in the slot for RestoreJob to retry.
            fun onSaveFailed(throwable: Throwable) {
                if (!cancellation.isCancelled) {
                    Logger.e(throwable, "[679] do save: failed to save queue")
                    if (synced) {
                        swapSaveJob(this)
                    }
                }
            }

            // Checked both before and after the network call, so a cancel during the upload still
            // throws and suppresses the listener notification.
            if (cancellation.isCancelled) {
                throw UnifiedPlaybackCancellationException("save(update)")
            }
            try {
                // A CommonQueue sends its own current track index; every other queue type sends 0.
                val index = when (currentQueue) {
                    is UnifiedQueue.CommonQueue -> currentQueue.currentTrackIndex
                    else -> 0
                }

                // The force flag is passed on as the remote pause value.
                result = playbackCenter.updateRemoteQueue(
                    queue = currentQueue,
                    currentTrackIndex = index,
                    pause = force,
                    cancellation = cancellation,
                )
            } catch (error: UnifiedPlaybackServerException) {
                // Only server and IO errors are caught. In those cases result stays null, so no
                // listener hears about the upload, while any other exception propagates out of
                // run.
                onSaveFailed(error)
            } catch (error: IOException) {
                onSaveFailed(error)
            }
            if (cancellation.isCancelled) {
                throw UnifiedPlaybackCancellationException("save(update)")
            }

            // The pair carries whether the uploaded queue is the latest one on the server, and the
            // remote id.
            result?.let { (isLatestQueue, remoteId) ->
                listeners.notify {
                    onQueueUploaded(request, isLatestQueue, remoteId)
                }
            }
        }
    }

    /**
     * Represents pending command to synchronize queue with respect to following invariants:
     * 1) if server has the newest version, that prefer it,
     * 2) if there is no server info about queue, then prefer local version (some version that resides on player)
     *
     * @property snapshot player's current snapshot of playback state (may be null if there is no current queue)
     * @property force keep the player's snapshot without asking the server
     */
    private inner class RestoreJob(
        private val snapshot: PlaybackSnapshot?,
        private val force: Boolean,
    ) : CancellableTask() {

        @Throws(UnifiedPlaybackCancellationException::class)
        override fun run() {
            super.run()

            val synchronizerInitialized = lock.withLock {
                initialized.also {
                    if (!it) {
                        log { "Can't start RestoreJob: synchronizer is not initialized" }
                    }
                }
            }
            if (!synchronizerInitialized) {
                return
            }

            // The first non-null branch wins. An unsynced snapshot is uploaded; a synced snapshot
            // with a pending failed save has that save retried; a forced snapshot is kept as it
            // is. Everything else, including a null snapshot, goes to the server.
            val result = snapshot?.takeIf { !(it.descriptor.queue.synced.value as Boolean) }?.let {
                // queue was created on player, save it on server
                if (cancellation.isCancelled) {
                    throw UnifiedPlaybackCancellationException("sync(player.not_synced)")
                }
                // The new SaveJob runs inline on this thread. Because it catches server and IO
                // errors itself, the result is still Recovered from PLAYER when the upload failed.
                createSaveJob(it, force = false).run()
                SyncResult.Recovered(it.descriptor, UnifiedSyncSource.PLAYER)
            } ?: snapshot?.let { current ->
                swapSaveJob(null)?.let {
                    // there was failed local save, do retry now
                    if (cancellation.isCancelled) {
                        throw UnifiedPlaybackCancellationException("sync(delayed failure)")
                    }
                    // The retry runs on this thread; if it fails again it stores itself back in
                    // the slot, because its queue is synced.
                    it.run()
                    SyncResult.Recovered(current.descriptor, UnifiedSyncSource.PLAYER)
                }
            } ?: if (snapshot != null && force) {
                // A forced restore with a snapshot neither uploads nor fetches; the player's queue
                // is reported as restored.
                SyncResult.Recovered(snapshot.descriptor, UnifiedSyncSource.PLAYER)
            } else {
                if (cancellation.isCancelled) {
                    throw UnifiedPlaybackCancellationException("sync(local.check)")
                }
                localSyncPending.compareAndSet(true, false)
                if (cancellation.isCancelled) {
                    throw UnifiedPlaybackCancellationException("sync(local.check)")
                }

                fun fetchRemoteFallback(currentQueueId: String?): UnifiedPlaybackCenter.Result {
                    if (cancellation.isCancelled) {
                        throw UnifiedPlaybackCancellationException("sync(remote.check)")
                    }
                    var remoteDescriptor: UnifiedPlaybackCenter.Result? = null
                    // 30 seconds converted to 30000 milliseconds, used as the most this thread
                    // waits for the fetch.
                    val timeoutMs = TimeUnit.SECONDS.toMillis(30)

                    // Server and IO errors inside the task become a null result, so they end as
                    // RemoteFailure rather than as an ExecutionException.
                    val work = executor?.submit<UnifiedPlaybackCenter.Result?> {
                        try {
                            playbackCenter.getNewestQueue(currentQueueId, cancellation)
                        } catch (e: UnifiedPlaybackServerException) {
                            Logger.e(e, "[679] do sync: failed to fetch queue")
                            null
                        } catch (e: IOException) {
                            Logger.e(e, "[679] do sync: failed to fetch queue")
                            null
                        }
                    }

                    try {
                        // A timeout, an interrupt or an execution failure is logged and leaves
                        // remoteDescriptor null.
                        remoteDescriptor = work?.get(timeoutMs, TimeUnit.MILLISECONDS)
                    } catch (timeout: TimeoutException) {
                        Logger.w(timeout, "timeout(${timeoutMs}ms)")
                    } catch (interrupted: InterruptedException) {
                        Logger.w(interrupted, "timeout(${timeoutMs}ms) interrupted")
                    } catch (execution: ExecutionException) {
                        Logger.w(execution, "timeout(${timeoutMs}ms) execution failed")
                    } finally {
                        // Interrupts the task if it is still running, for example after a timeout;
                        // a task that has already finished is unaffected.
                        work?.cancel(true)
                    }

                    // fall back to RemoteFailure if the server gave no result
                    return remoteDescriptor ?: UnifiedPlaybackCenter.Result.RemoteFailure
                }

                // Plain let, not ?.let, so a null snapshot still triggers a fetch, with a null
                // queue id.
                val remoteDescriptorResult = snapshot?.descriptor?.queue?.id.let { fetchRemoteFallback(it) }

                if (cancellation.isCancelled) {
                    throw UnifiedPlaybackCancellationException("sync(remote.check)")
                }
                // Any result that carries a queue is reported as restored from REMOTE_SERVER.
                // Otherwise Unchanged maps to Failed, while NoRemoteQueue, RemoteFailure and a
                // Found without a queue map to Skipped.
                remoteDescriptorResult.queue?.let {
                    SyncResult.Recovered(it, UnifiedSyncSource.REMOTE_SERVER)
                } ?: when (remoteDescriptorResult) {
                    is UnifiedPlaybackCenter.Result.Found -> {
                        log {
                            "this case is impossible, " +
                                    "since remoteDescriptor can't be null here"
                        }
                        SyncResult.Skipped
                    }

                    UnifiedPlaybackCenter.Result.Unchanged -> {
                        SyncResult.Failed
                    }

                    UnifiedPlaybackCenter.Result.NoRemoteQueue -> {
                        SyncResult.Skipped
                    }

                    UnifiedPlaybackCenter.Result.RemoteFailure -> {
                        SyncResult.Skipped
                    }
                }
            }

            // Maps each outcome to exactly one listener callback; this point is not reached when
            // RestoreJob exits early because the synchronizer is not initialized, or throws on
            // cancellation.
            when (result) {
                SyncResult.Failed -> {
                    listeners.notify { onNothingToRestore() }
                }

                SyncResult.Skipped -> {
                    listeners.notify { onSkipRestore() }
                }

                is SyncResult.Recovered -> {
                    listeners.notify {
                        onQueueRestored(result.snapshot, result.source)
                    }
                }
            }
        }
    }

    /**
     * Closed set of RestoreJob outcomes, so the when over result needs no else branch.
     */
    private sealed class SyncResult {

        object Failed : SyncResult()

        object Skipped : SyncResult()

        /**
         * Represents result when synchronization was successful
         *
         * @property snapshot restored queue
         * @property source where queue was restored from
         */
        class Recovered(
            val snapshot: QueueDescriptor,
            val source: UnifiedSyncSource,
        ) : SyncResult() {

            /**
             * Two results are equal when both the descriptor and the source are equal; identity is
             * a shortcut.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Recovered) return false
                if (snapshot != other.snapshot) return false
                if (source != other.source) return false
                return true
            }

            override fun hashCode(): Int {
                var result = snapshot.hashCode()
                // Combines the two field hashes with the usual factor 31, consistent with equals.
                result = 31 * result + source.hashCode()
                return result
            }

            override fun toString(): String {
                return "Recovered(" +
                        "snapshot=$snapshot, " +
                        "source=$source" +
                        ")"
            }
        }
    }
}
