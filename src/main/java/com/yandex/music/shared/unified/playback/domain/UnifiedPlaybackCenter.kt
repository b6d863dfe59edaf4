/*
 * Keeps a local playback queue in step with a remote queue store through two blocking calls.
 * getNewestQueue lists the remote queues and picks the newest one that has an id. If that id
 * differs from the caller's, it downloads the queue and returns it as a local copy marked
 * "not_synced". updateRemoteQueue creates a remote queue for an unsynced local one, or sends the
 * current index and pause flag for a synced one, and reports whether the local queue is the most
 * recent. Both methods poll the cancellation holder between network steps, check that the store is
 * still active before each request, and turn request errors into server or cancellation
 * exceptions.
 */
package com.yandex.music.shared.unified.playback.domain

import app.core.VariantHolder
import reporting.reportError
import reporting.reportFailure
import app.di2.toQueueTrackDto
import app.queue2.QueueContextMapper
import app.queue2.QueueConverter
import app.queue3.CreateQueueBodyDto
import com.yandex.music.shared.backend_utils.MusicBackendResponseException
import com.yandex.music.shared.backend_utils.utils.FutureWrapper
import com.yandex.music.shared.backend_utils.utils.await
import com.yandex.music.shared.unified.playback.data.UnifiedPlaybackCancellationException
import queues.QueueRemoteStore
import com.yandex.music.shared.unified.playback.remote.UnifiedPlaybackServerException
import com.yandex.music.shared.unified.playback.remote.LastQueueMapper
import java.io.IOException
import logging.Logger
import playback.queue.QueueDescriptor
import playback.queue.UnifiedQueue
import retrofit2.HttpException

class UnifiedPlaybackCenter constructor(
    @JvmField val remoteStore: QueueRemoteStore,
) {

    /**
     * Only Found overrides queue, so callers can read queue on any result and get null for every
     * other outcome.
     */
    sealed class Result {
        object Unchanged : Result()

        object NoRemoteQueue : Result()

        object RemoteFailure : Result()

        class Found(override val queue: QueueDescriptor) : Result()

        open val queue: QueueDescriptor?
            get() = null
    }

    /**
     * Blocks the calling thread on each request. The cancellation holder provides a fresh future
     * for every await, and its flag is checked before and after each step.
     */
    @Throws(IOException::class, UnifiedPlaybackServerException::class, UnifiedPlaybackCancellationException::class)
    fun getNewestQueue(
        lastQueueId: String?,
        cancellation: VariantHolder<*>,
    ): Result {
        // Checked before any network access, so a cancelled job throws without contacting the
        // server.
        if (cancellation.isCancelled) {
            throw UnifiedPlaybackCancellationException("step 1: check latest")
        }

        // "not_synced" marks a local queue that has no remote id, so comparing it with remote ids
        // would mean nothing. The method returns Unchanged without any request.
        if (lastQueueId == "not_synced") {
            reportFailure { "blockingGetNewestQueue(): currentRemoteId is an id of an unsynced queue" }
            return Result.Unchanged
        }

        // step 1: find the newest queue on remote
        check(remoteStore.isActive) { "getLastQueue() access after feature was released" }
        // Entries the mapper turns into null, and entries without an id, are dropped, then the
        // largest modified wins. For example, A(modified 10), B(20, null id) and C(15) give C. An
        // empty or null list, an HTTP error or a backend error all yield null, and so
        // NoRemoteQueue.
        val lastQueue = try {
            remoteStore.api.getQueues().await(cancellation.newFuture()).queues
                ?.asSequence()
                ?.mapNotNull(LastQueueMapper())
                ?.filter { it.id != null }
                ?.maxByOrNull { it.modified }
        } catch (e: HttpException) {
            Logger.warn(e, "getLastQueue()")
            null
        } catch (e: MusicBackendResponseException) {
            reportError(e) { "getLastQueue(): backend error" }
            null
        } catch (e: FutureWrapper.FutureCancelledException) {
            // A cancelled await is turned into the domain cancellation exception, so callers deal
            // with only one cancellation type.
            throw UnifiedPlaybackCancellationException("api.getQueues", e)
        }

        val newestRemoteId = lastQueue?.id
        if (newestRemoteId == null) {
            Logger.debug("blockingGetNewestQueue(): no available remote queue")
            return Result.NoRemoteQueue
        }
        if (cancellation.isCancelled) {
            throw UnifiedPlaybackCancellationException("step 1: check latest")
        }
        if (cancellation.isCancelled) {
            throw UnifiedPlaybackCancellationException("step 2: fetch latest")
        }
        // A null lastQueueId never equals the non-null remote id, so a caller with no queue always
        // goes on to fetch. For example, "q7" against a newest "q7" returns Unchanged.
        if (newestRemoteId == lastQueueId) {
            Logger.debug("blockingGetNewestQueue(): current queue $lastQueueId is the newest")
            return Result.Unchanged
        }

        // step 2: got newer queue, let's fetch it
        check(remoteStore.isActive) { "getQueue($newestRemoteId) access after feature was released" }
        val remoteQueue = try {
            QueueConverter.toQueue(remoteStore.api.getQueue(newestRemoteId).await(cancellation.newFuture()))
        } catch (e: HttpException) {
            // 403 and 404 are reported and fall through to null, which leads to RemoteFailure. Any
            // other status throws. Unlike the listing step, a backend response error here also
            // throws.
            when (e.code()) {
                403 -> reportFailure { "getQueue($newestRemoteId): access forbidden" }
                404 -> reportFailure { "getQueue($newestRemoteId): queue not found" }
                else -> throw UnifiedPlaybackServerException(e)
            }
            null
        } catch (e: MusicBackendResponseException) {
            throw UnifiedPlaybackServerException(e)
        } catch (e: FutureWrapper.FutureCancelledException) {
            throw UnifiedPlaybackCancellationException("api.getQueue(id)", e)
        }
        if (remoteQueue == null) {
            Logger.debug("blockingGetNewestQueue(): failed with remote store")
            return Result.RemoteFailure
        }
        if (cancellation.isCancelled) {
            throw UnifiedPlaybackCancellationException("step 2: fetch latest")
        }

        // the fetched queue becomes a local copy that is not bound to the remote id yet
        val newQueue = when (val remoteQueue0 = remoteQueue) {
            is UnifiedQueue.StationQueue -> {
                // A station descriptor needs the context id. Without it the result is null and the
                // method returns RemoteFailure.
                val stationId = remoteQueue0.context.id
                if (stationId == null) {
                    reportFailure { "getNewestQueue(): station id is null: $remoteQueue0" }
                }
                stationId?.let {
                    QueueDescriptor.Station(
                        UnifiedQueue.StationQueue("not_synced", remoteQueue0.context, remoteQueue0.from),
                        it
                    )
                }
            }

            is UnifiedQueue.CommonQueue -> QueueDescriptor.Playback(
                UnifiedQueue.CommonQueue("not_synced", remoteQueue0.context, remoteQueue0.tracks, remoteQueue0.currentTrackIndex)
            )
            else -> null
        }

        // newQueue is null when a station has no id or when the queue type is neither station nor
        // common.
        return if (newQueue == null) {
            Result.RemoteFailure
        } else {
            Result.Found(newQueue)
        }
    }

    @Throws(IOException::class, UnifiedPlaybackServerException::class, UnifiedPlaybackCancellationException::class)
    fun updateRemoteQueue(
        queue: UnifiedQueue,
        currentTrackIndex: Int,
        pause: Boolean,
        cancellation: VariantHolder<*>,
    ): Pair<Boolean, String> {
        // Checked before any remote call, so a cancelled job sends nothing.
        if (cancellation.isCancelled) {
            throw UnifiedPlaybackCancellationException("UpdateRemoteQueue(send)")
        }

        val syncId = queue.id
        // Stays false unless the create branch completes, or the update response does not
        // explicitly say false.
        var mostRecentOnLocal = false
        // An unsynced queue has no remote counterpart, so a new one is created instead of updated.
        val update = if (syncId == "not_synced") {
            check(remoteStore.isActive) {
                "blockingSendNewQueue(id=${queue.id}, interactive=$pause) access after feature was released"
            }
            var newQueue = queue
            if (queue.id != "not_synced") {
                reportFailure { "sendNewQueue(): queue is already synced: $queue" }
            } else {
                try {
                    val body = when (queue) {
                        is UnifiedQueue.CommonQueue -> {
                            Logger.info(
                                "sendNewQueue(): " + queue.tracks.size + " tracks with current " +
                                    queue.currentTrackIndex + ", interactive = " + pause + " (" + queue.context + ")"
                            )
                            // A common queue sends its tracks and current index with no from
                            // value. A station queue below sends only its context, from and the
                            // pause flag.
                            CreateQueueBodyDto(
                                QueueContextMapper.toDto(queue.context),
                                queue.tracks.map { it.toQueueTrackDto() },
                                queue.currentTrackIndex,
                                null,
                                pause,
                            )
                        }

                        is UnifiedQueue.StationQueue -> {
                            Logger.info("sendNewQueue(): station queue (" + queue.context + ")")
                            CreateQueueBodyDto(QueueContextMapper.toDto(queue.context), null, null, queue.from, pause)
                        }
                        else -> error("unknown queue $queue")
                    }
                    // When no id comes back, newQueue stays the original and keeps its
                    // "not_synced" id, so the returned id is "not_synced".
                    val createdId = remoteStore.api.createQueue(body).await(cancellation.newFuture()).id
                    if (createdId == null) {
                        reportFailure { "sendNewQueue(): created queue id is null" }
                    } else {
                        // Rebuilt with the server id and the same context, tracks, index or from,
                        // so the caller can bind the local queue to the remote one.
                        newQueue = when (queue) {
                            is UnifiedQueue.CommonQueue -> UnifiedQueue.CommonQueue(createdId, queue.context, queue.tracks, queue.currentTrackIndex)
                            is UnifiedQueue.StationQueue -> UnifiedQueue.StationQueue(createdId, queue.context, queue.from)
                            else -> queue
                        }
                    }
                } catch (e: HttpException) {
                    throw UnifiedPlaybackServerException(e)
                } catch (e: MusicBackendResponseException) {
                    throw UnifiedPlaybackServerException(e)
                } catch (e: FutureWrapper.FutureCancelledException) {
                    throw UnifiedPlaybackCancellationException("api.createQueue(body)", e)
                }
            }

            // Set after the create attempt returns without an exception, including when the server
            // gave no id.
            mostRecentOnLocal = true
            newQueue
        } else {
            check(remoteStore.isActive) {
                "updateQueue($syncId, index=$currentTrackIndex, interactive=$pause) access after feature was released"
            }
            if (syncId == "not_synced") {
                reportFailure { "updateQueue(): queue $syncId is not synced" }
            } else {
                try {
                    // Only the track index and pause flag are sent for an already synced queue.
                    // Its tracks are not resent.
                    val mostRecentOnRemote = remoteStore.api.updateQueue(syncId, currentTrackIndex, pause)
                        .await(cancellation.newFuture())
                        .mostRecentQueue

                    // Only an explicit false means another queue is newer on the remote. Both null
                    // and true give true.
                    mostRecentOnLocal = mostRecentOnRemote != false
                } catch (e: HttpException) {
                    throw UnifiedPlaybackServerException(e)
                } catch (e: MusicBackendResponseException) {
                    throw UnifiedPlaybackServerException(e)
                } catch (e: FutureWrapper.FutureCancelledException) {
                    throw UnifiedPlaybackCancellationException("api.updateQueue(id)", e)
                }
            }
            // The update branch produces no new queue, so the returned id falls back to syncId.
            null
        }

        // Returns whether the local queue is the most recent, with its remote id. For example, a
        // create giving "q9" returns (true, "q9"), and updating "q4" with mostRecentQueue false
        // returns (false, "q4"). The cancellation check runs after the remote change, so a
        // cancelled job throws even though the server has already been updated.
        return (mostRecentOnLocal to (update?.id ?: syncId))
            .also {
                if (cancellation.isCancelled) {
                    throw UnifiedPlaybackCancellationException("UpdateRemoteQueue(send)")
                }
            }
    }
}
