/*
 * Keeps at most one pending radio prolongation operation and hands its prefetched track batch to
 * callers. start creates the operation and fails while an earlier one is still held. The consume
 * methods clear it once its batch is taken, its state has changed, or the await fails. reset
 * cancels it and drops it. restoreState is separate: it asks the repository for session tracks
 * built from the queue's unplayed items.
 */
package com.yandex.music.shared.radio.domain.playback

import com.yandex.music.shared.radio.api.RotorException
import com.yandex.music.shared.radio.domain.queue.RadioPlaybackQueue
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import rotor.RotorRepository
import radio.session.RadioSessionTracks as StationTracks

class RadioProlongationOwnerImpl(
    private val rotorRepository: RotorRepository,
    private val stateFlow: FlowCollector<PlaybackState>,
    private val dispatcher: CoroutineDispatcher,
) : PlaybackSession {

    private var pendingOperation: RadioProlongationOperation? = null

    override fun start(seeds: List<String>, radioSessionId: String, queue: RadioPlaybackQueue) {
        // check throws IllegalStateException here, so callers must consume or reset before
        // starting again.
        check(pendingOperation == null) {
            "Previous prolongation operation is not consumed or cancelled. Consume or cancel it first"
        }

        pendingOperation = RadioProlongationOperation(
            seeds = seeds,
            radioSessionId = radioSessionId,
            queue = queue,
            emissions = stateFlow,
            owner = this,
            dispatcher = dispatcher,
        )
    }

    override suspend fun consumePrefetchedIfCompleted(): StationTracks? {
        val operation = pendingOperation ?: return null
        // A changed state discards the operation without waiting for its batch.
        if (operation.stateChanged()) {
            pendingOperation = null
            return null
        }

        // Returns null without clearing the operation, so a later call can still take the batch
        // once it completes.
        if (!operation.prolongationBatchDeferred.isCompleted) return null

        return safeAwait(operation).also { pendingOperation = null }
    }

    override suspend fun consumePrefetched(): StationTracks? {
        val operation = pendingOperation ?: return null
        if (operation.skipOrAwaitStateChange()) {
            pendingOperation = null
            return null
        }

        return safeAwait(operation).also { pendingOperation = null }
    }

    override suspend fun skipOrAwaitStateChange(): Boolean {
        val operation = pendingOperation ?: return false
        // A null answer from the operation counts as false.
        return operation.skipOrAwaitStateChange() ?: false
    }

    override suspend fun restoreState(stationId: String, queue: RadioPlaybackQueue): StationTracks {
        // Only the tracks from the current position to the end of the queue are sent
        val queueCurrentIndex = queue.getPosition()
            .index
            .takeIf { it in queue.getItems().indices }

        // With 5 items at position 2, this gives 5 and subList(2, 5) sends items 2 to 4; an empty
        // queue or an out-of-range position sends an empty list.
        val lastUnplayedIndex = queue.getItems().size
            .takeIf { it > 0 && queueCurrentIndex != null && queueCurrentIndex < it }

        val unplayedItems = if (queueCurrentIndex != null && lastUnplayedIndex != null) {
            queue.getItems().subList(queueCurrentIndex, lastUnplayedIndex)
        } else {
            emptyList()
        }

        val queueTrackIds = unplayedItems.map { it.track.id }

        return rotorRepository.sessionTracks(
            radioSessionId = stationId,
            trackIds = queueTrackIds,
        )
    }

    override fun reset() {
        // Cancelling the operation's scope stops its work before the reference is dropped.
        pendingOperation?.scope?.cancel()
        pendingOperation = null
    }

    private suspend fun safeAwait(operation: RadioProlongationOperation): StationTracks? =
        try {
            operation.prolongationBatchDeferred.await()
        } catch (exception: RotorException) {
            Logger.tree.tag("RadioProlongationOwnerImpl")
            Logger.tree.e(exception, "Prolongation operation completed with exception")
            null
        }
}
