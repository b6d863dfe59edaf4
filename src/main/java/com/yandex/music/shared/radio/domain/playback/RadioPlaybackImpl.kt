/*
 * Drives a radio station's playback queue in answer to player commands: starting a station, moving
 * next, back or to an index, rebuilding after feedback, and stopping. Every public action switches
 * to the injected dispatcher and holds one mutex for its whole body, so these actions never
 * interleave on the shared state holder, and the private helpers run only under that lock. A
 * typical step reads the current PlaybackState, merges in a prolongation batch from the prefetcher
 * if one has completed, moves the queue, writes a new Ready or NothingToPlay state, and asks the
 * feedback launcher for prolongation when the queue nears its end. Playback statistics are
 * reported for station start, stopped tracks and track reactions. A station must start from
 * Initial before navigation does anything, and once Stopped every action is skipped.
 */
package com.yandex.music.shared.radio.domain.playback

import app.radio.queue.RadioQueueItem
import com.yandex.music.shared.radio.api.RotorException
import com.yandex.music.shared.radio.api.playback.NextMode
import com.yandex.music.shared.radio.domain.playback.PlaybackState.NothingToPlay
import com.yandex.music.shared.radio.domain.playback.PlaybackState.Ready
import com.yandex.music.shared.radio.domain.queue.RadioPlaybackQueue
import com.yandex.music.shared.radio.domain.queue.RadioPlaybackQueueImpl
import rotor.RotorRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.radio.feedback.RadioFeedbackReporter
import app.radio.feedback.TrackFeedback
import radio.session.RadioSessionTracks
import kotlinx.coroutines.flow.MutableStateFlow as MutableStateHolder
import kotlinx.coroutines.sync.Mutex as AsyncMutex
import xz.Logger

private const val TAG = "RadioPlaybackImpl"

/**
 * The state holder is passed in rather than created here, so whoever supplies it sees each state
 * this class writes; the prefetcher, launcher and reporter are vals that are only called, never
 * replaced.
 */
internal class RadioPlaybackImpl(
    private val state: MutableStateHolder<PlaybackState>,
    private val rotorRepository: RotorRepository,
    private val prefetcher: PlaybackSession,
    private val feedbackLauncher: RadioFeedbackAwaitingProlongationLauncher,
    private val playbackStatistics: RadioFeedbackReporter,
    private val dispatcher: CoroutineDispatcher,
) : PlaybackActions2 {
    /**
     * Kotlin's Mutex is not reentrant, so the private helpers below must never lock it themselves;
     * they rely on the public action that called them already holding it.
     */
    private val mutex: AsyncMutex = AsyncMutex()

    override suspend fun playStation(
        idForFrom: String,
        seeds: List<String>,
        trackToStartFrom: String?,
        dashboardId: String,
        batchId: String,
    ) {
        withContext(dispatcher) {
            // The finally block releases the lock even when the repository or the reporter throws,
            // so a failed start does not block later actions.
            mutex.lock(null)
            try {
                Logger.tag(TAG)
                Logger.d("Starting station $seeds")

                // Only Initial accepts a start; a call while Ready, NothingToPlay or Stopped logs
                // and returns without touching the repository.
                if (state.value !is PlaybackState.Initial) {
                    Logger.tag(TAG)
                    Logger.i("Inappropriate state for station start (${state.value}). Call skipped")
                    return@withContext
                }

                // The request runs while the mutex is held, so other actions wait until the
                // station has been built or the call fails.
                var stationStart = rotorRepository.sessionNew(seeds, null, true, trackToStartFrom)

                // The session is requested once more when the first response is flagged
                if (stationStart.pumpkin) {
                    stationStart = rotorRepository.sessionNew(seeds, null, true, trackToStartFrom)
                }

                // The start is reported with the ids of the response actually kept, which is the
                // second one when the request was repeated.
                playbackStatistics.stationStarted(
                    idForFrom,
                    stationStart.radioSessionId,
                    stationStart.batchId,
                    dashboardId
                )

                // Each item carries the batch id of this start response together with the track,
                // like flag and parameters of its sequence entry.
                val tracks = stationStart.sequence.map { sequenceItem ->
                    RadioQueueItem(
                        /* batchId = */ stationStart.batchId,
                        /* track = */ sequenceItem.track,
                        /* liked = */ sequenceItem.liked,
                        /* trackParameters = */ sequenceItem.trackParameters
                    )
                }

                state.value = PlaybackState.Ready(
                    seeds = seeds,
                    radioSessionId = stationStart.radioSessionId,
                    queue = RadioPlaybackQueueImpl(
                        /* allTracks = */ tracks,
                        /* position = */ if (tracks.isEmpty()) {
                            // An empty sequence yields Position(-1, -1) so no index points into
                            // the empty list; a sequence of three tracks starts at index 0 with
                            // tail 0.
                            RadioPlaybackQueueImpl.Position(
                                /* index = */ -1,
                                /* tail = */ -1
                            )
                        } else {
                            RadioPlaybackQueueImpl.Position(
                                /* index = */ 0,
                                /* tail = */ 0
                            )
                        }
                    )
                )
            } finally {
                mutex.unlock(null)
            }
        }
    }

    /**
     * Returns false when the call is skipped, when a historical step finds no pending item, or
     * when live advancing ends in NothingToPlay.
     */
    override suspend fun next(mode: NextMode, totalPlayedMillis: Long): Boolean = withContext(dispatcher) {
        mutex.lock(null)
        try {
            Logger.tag(TAG)
            Logger.d("Next $mode")

            // Any prolongation enqueued by an earlier action is revoked before the queue changes;
            // the helpers enqueue a fresh one for the new queue when isNearEnd holds.
            feedbackLauncher.revokeEnqueued()

            // A move in any mode other than NATURAL resets the prefetcher; a NATURAL move instead
            // calls skipOrAwaitStateChange, whose Boolean is discarded because its branch is
            // empty.
            when {
                mode != NextMode.NATURAL -> prefetcher.reset()
                prefetcher.skipOrAwaitStateChange() -> {}
            }

            when (val station = state.value) {
                is Ready -> when {
                    // A position that reports neither isFirst nor isLast takes the historical
                    // path, which steps through items already queued; otherwise the live path
                    // runs, which reports the current track as stopped and may fetch tracks
                    // synchronously.
                    !station.queue.position.isFirst() && !station.queue.position.isLast() -> {
                        nextHistoryImpl(
                            station.seeds,
                            station.queue,
                            station.radioSessionId
                        )
                    }

                    else -> nextLiveImpl(
                        mode,
                        station.seeds,
                        station.queue,
                        station.radioSessionId,
                        totalPlayedMillis
                    )
                }

                is NothingToPlay -> when {
                    // NothingToPlay is routed exactly like Ready; the helpers write the new state
                    // themselves, so a successful step leaves NothingToPlay for Ready.
                    !station.queue.position.isFirst() && !station.queue.position.isLast() -> {
                        nextHistoryImpl(
                            station.seeds,
                            station.queue,
                            station.radioSessionId
                        )
                    }

                    else -> nextLiveImpl(
                        mode,
                        station.seeds,
                        station.queue,
                        station.radioSessionId,
                        totalPlayedMillis
                    )
                }

                // Naming both remaining states instead of using else keeps this when exhaustive,
                // so a new PlaybackState subtype fails compilation here until it is handled.
                PlaybackState.Initial,
                PlaybackState.Stopped -> {
                    Logger.tag(TAG)
                    Logger.i("Inappropriate state for next ($station). Call skipped")
                    false
                }
            }
        } finally {
            mutex.unlock(null)
        }
    }

    /**
     * Unlike next, prev never resets the prefetcher, and even a failed move merges any completed
     * prefetched batch and may enqueue prolongation.
     */
    override suspend fun prev(totalPlayedMillis: Long): Boolean = withContext(dispatcher) {
        mutex.lock(null)
        try {
            Logger.tag(TAG)
            Logger.d("Prev")

            feedbackLauncher.revokeEnqueued()
            when {
                prefetcher.skipOrAwaitStateChange() -> {}
            }

            when (val station = state.value) {
                is Ready -> {
                    if (station.queue.hasPrevious()) {
                        // A stop is reported only when there is a current item and the position
                        // reports isFirst, always with mode NATURAL and the caller's played time;
                        // stepping back from any other position reports nothing.
                        if (station.queue.hasCurrent() && station.queue.position.isFirst()) {
                            playbackStatistics.playbackStopped(
                                positionMs = totalPlayedMillis,
                                mode = NextMode.NATURAL,
                                radioSessionId = station.radioSessionId,
                                queueItem = station.queue.currentItem
                            )
                        }

                        // The prefetched batch is merged before previous() is applied, so the step
                        // works on the extended queue.
                        val queue: RadioPlaybackQueue =
                            withNewBatchIfPrefetched(station.queue).previous()
                        state.value = Ready(station.seeds, station.radioSessionId, queue)
                        prolongateIfEnding(station.seeds, station.radioSessionId, queue)
                        true
                    } else {
                        Logger.tag(TAG)
                        Logger.i("Unable to perform prev operation. Queue does not contain previous item")

                        // Nothing moves here, but a queue near its end still triggers
                        // prolongation. The merged queue is kept in state and goes to the
                        // launcher.
                        val queue: RadioPlaybackQueue = withNewBatchIfPrefetched(station.queue)
                        state.value = Ready(station.seeds, station.radioSessionId, queue)
                        prolongateIfEnding(
                            seeds = station.seeds,
                            radioSessionId = station.radioSessionId,
                            queue
                        )
                        false
                    }
                }

                is NothingToPlay -> {
                    if (station.queue.hasPrevious()) {
                        if (station.queue.hasCurrent() && station.queue.position.isFirst()) {
                            playbackStatistics.playbackStopped(
                                positionMs = totalPlayedMillis,
                                mode = NextMode.NATURAL,
                                radioSessionId = station.radioSessionId,
                                queueItem = station.queue.currentItem
                            )
                        }

                        val queue: RadioPlaybackQueue =
                            withNewBatchIfPrefetched(station.queue).previous()
                        // A successful prev from NothingToPlay always stores Ready.
                        state.value = Ready(station.seeds, station.radioSessionId, queue)
                        prolongateIfEnding(station.seeds, station.radioSessionId, queue)
                        true
                    } else {
                        Logger.tag(TAG)
                        Logger.i("Unable to perform prev operation. Queue does not contain previous item")

                        val queue: RadioPlaybackQueue = withNewBatchIfPrefetched(station.queue)
                        // On failure NothingToPlay is kept with only its queue replaced by the
                        // merged one, just as the Ready branch keeps Ready.
                        state.value = NothingToPlay(station.seeds, station.radioSessionId, queue)
                        prolongateIfEnding(
                            seeds = station.seeds,
                            radioSessionId = station.radioSessionId,
                            queue
                        )
                        false
                    }
                }

                PlaybackState.Initial,
                PlaybackState.Stopped -> {
                    Logger.tag(TAG)
                    Logger.i("Inappropriate state for prev ($station). Call skipped")
                    false
                }
            }
        } finally {
            mutex.unlock(null)
        }
    }

    /**
     * Jumps to an absolute queue index; returns true only when isInBounds accepted the index and
     * the jump was stored.
     */
    override suspend fun setCurrentPosition(
        position: Int,
        totalPlayedMillis: Long
    ): Boolean = withContext(dispatcher) {
        mutex.lock(null)
        try {
            Logger.tag(TAG)
            Logger.d("setCurrentPosition")

            feedbackLauncher.revokeEnqueued()

            when {
                prefetcher.skipOrAwaitStateChange() -> {}
            }

            when (val station = state.value) {
                is Ready -> {
                    if (station.queue.isInBounds(position)) {
                        // Landing on the current index is not a stop: with the position at index 3
                        // and isFirst true, setCurrentPosition(3) reports nothing, while an
                        // accepted setCurrentPosition(5) reports the item at 3 as stopped with
                        // mode NATURAL.
                        if (station.queue.hasCurrent() && station.queue.position.isFirst() && station.queue.position.index != position) {
                            playbackStatistics.playbackStopped(
                                positionMs = totalPlayedMillis,
                                mode = NextMode.NATURAL,
                                radioSessionId = station.radioSessionId,
                                queueItem = station.queue.currentItem
                            )
                        }

                        // isInBounds was evaluated on the queue before the prefetched batch was
                        // merged, so that check does not see tracks the merge adds; seekTo then
                        // runs on the merged queue.
                        val queue: RadioPlaybackQueue =
                            withNewBatchIfPrefetched(station.queue).seekTo(position)
                        state.value = Ready(station.seeds, station.radioSessionId, queue)
                        prolongateIfEnding(station.seeds, station.radioSessionId, queue)
                        true
                    } else {
                        Logger.tag(TAG)
                        Logger.i("Unable to perform setCurrentPosition operation. Queue does not contain item at position $position")
                        val queue: RadioPlaybackQueue = withNewBatchIfPrefetched(station.queue)
                        state.value = Ready(station.seeds, station.radioSessionId, queue)
                        prolongateIfEnding(
                            seeds = station.seeds,
                            radioSessionId = station.radioSessionId,
                            queue
                        )
                        false
                    }
                }

                is NothingToPlay -> {
                    if (station.queue.isInBounds(position)) {
                        if (station.queue.hasCurrent() && station.queue.position.isFirst() && station.queue.position.index != position) {
                            playbackStatistics.playbackStopped(
                                positionMs = totalPlayedMillis,
                                mode = NextMode.NATURAL,
                                radioSessionId = station.radioSessionId,
                                queueItem = station.queue.currentItem
                            )
                        }

                        val queue: RadioPlaybackQueue =
                            withNewBatchIfPrefetched(station.queue).seekTo(position)
                        // As with prev, a successful jump from NothingToPlay moves the state to
                        // Ready.
                        state.value = Ready(station.seeds, station.radioSessionId, queue)
                        prolongateIfEnding(station.seeds, station.radioSessionId, queue)
                        true
                    } else {
                        Logger.tag(TAG)
                        Logger.i("Unable to perform setCurrentPosition operation. Queue does not contain item at position $position")
                        val queue: RadioPlaybackQueue = withNewBatchIfPrefetched(station.queue)
                        state.value = NothingToPlay(station.seeds, station.radioSessionId, queue)
                        prolongateIfEnding(
                            seeds = station.seeds,
                            radioSessionId = station.radioSessionId,
                            queue
                        )
                        false
                    }
                }

                PlaybackState.Initial,
                PlaybackState.Stopped -> {
                    Logger.tag(TAG)
                    Logger.i("Inappropriate state for setCurrentPosition ($station). Call skipped")
                    false
                }
            }
        } finally {
            mutex.unlock(null)
        }
    }

    /**
     * Acts only in Ready; unlike the navigation actions it resets the prefetcher unconditionally
     * and enqueues prolongation without checking isNearEnd.
     */
    override suspend fun rebuildQueueAsync(rebuildMode: TrackFeedback) {
        withContext(dispatcher) {
            mutex.lock(null)
            try {
                Logger.tag(TAG)
                Logger.d("Rebuilding queue async")

                feedbackLauncher.revokeEnqueued()

                // The reset comes before the state check, so even a skipped call discards
                // prefetcher progress.
                prefetcher.reset()

                val station = state.value
                if (station !is Ready) {
                    Logger.tag(TAG)
                    Logger.i("Inappropriate state for rebuilding queue async ($station). Call skipped")
                    return@withContext
                }

                val queue = station.queue
                // Only the Reaction subtype sends feedback, about the current item; any other
                // TrackFeedback still truncates the queue and enqueues prolongation.
                when (rebuildMode) {
                    is TrackFeedback.Reaction -> {
                        playbackStatistics.sendTrackFeedback(
                            sessionId = station.radioSessionId,
                            queueItem = queue.currentItem,
                            feedbackAction = rebuildMode.action
                        )
                    }
                }

                // The truncated queue, not the original, is both stored and handed to the
                // launcher, so prolongation extends what remains after truncateAfter(1).
                val newQueue = queue.truncateAfter(1)

                state.value = Ready(station.seeds, station.radioSessionId, newQueue)
                feedbackLauncher.enqueueProlongation(station.seeds, station.radioSessionId, newQueue)
            } finally {
                mutex.unlock(null)
            }
        }
    }

    /**
     * A second stop logs and returns before revoking or resetting anything, so repeated calls
     * report nothing twice.
     */
    override suspend fun stop(totalPlayedMillis: Long) {
        withContext(dispatcher) {
            mutex.lock(null)
            try {
                Logger.tag(TAG)
                Logger.d("Stopping")

                if (state.value is PlaybackState.Stopped) {
                    Logger.tag(TAG)
                    Logger.i("Already stopped. Call skipped")
                    return@withContext
                }

                feedbackLauncher.revokeEnqueued()

                prefetcher.reset()

                // Only Ready reports a stopped track; NothingToPlay and Initial go to Stopped
                // without a report.
                when (val station = state.value) {
                    is Ready -> {
                        playbackStatistics.playbackStopped(
                            positionMs = totalPlayedMillis,
                            mode = NextMode.NATURAL,
                            radioSessionId = station.radioSessionId,
                            queueItem = station.queue.currentItem
                        )
                    }

                    else -> {}
                }

                // Nothing in this class leaves Stopped: playStation needs Initial and every other
                // action skips Stopped.
                state.value = PlaybackState.Stopped
            } finally {
                mutex.unlock(null)
            }
        }
    }

    /**
     * Moves within the existing queue without reporting a stop or fetching; next3(false) is used
     * whatever mode the caller had.
     */
    private suspend fun nextHistoryImpl(
        seeds: List<String>,
        queue: RadioPlaybackQueue,
        radioSessionId: String
    ): Boolean {
        val queue: RadioPlaybackQueue = withNewBatchIfPrefetched(queue)
        // hasPending is checked after merging, so a merged batch can supply the pending item.
        if (!queue.hasPending()) {
            Logger.tag(TAG)
            Logger.i("Unable to perform historical next operation. Queue does not contain pending item. This is an internal implementation error")
            return false
        }

        val newQueue: RadioPlaybackQueue = queue.next3(false)

        state.value = Ready(seeds, radioSessionId, newQueue)
        prolongateIfEnding(seeds, radioSessionId, newQueue)

        return true
    }

    /**
     * Handles next at a position that reports isFirst or isLast: reports the current item as
     * stopped under the caller's mode, then moves to the pending item or, if there is none,
     * fetches a batch synchronously.
     */
    private suspend fun nextLiveImpl(
        mode: NextMode,
        seeds: List<String>,
        queue: RadioPlaybackQueue,
        radioSessionId: String,
        totalPlayedMillis: Long
    ): Boolean {
        // Both hasCurrent and a non-null currentItem are required before a stop is reported.
        if (queue.hasCurrent()) {
            queue.currentItem?.let {
                playbackStatistics.playbackStopped(
                    positionMs = totalPlayedMillis,
                    mode = mode,
                    radioSessionId = radioSessionId,
                    queueItem = it
                )
            }
        }

        val newQueue = withNewBatchIfPrefetched(queue)

        val nextQueue: RadioPlaybackQueue? = if (newQueue.hasPending()) {
            // The flag given to next3 is true for every mode except NATURAL.
            newQueue.next3(mode != NextMode.NATURAL)
        } else {
            Logger.tag(TAG)
            Logger.d("Synchronous queue prolongation needed. Next called without pending track in queue")
            // After a synchronous fetch the step is taken with next3(false) when the original
            // queue had a current item or the batch position reports isLast; otherwise the batch
            // is stored unmoved.
            prolongateQueueSynchronously(radioSessionId, newQueue)?.let { synchronousBatch ->
                if (queue.hasCurrent() || synchronousBatch.position.isLast()) {
                    synchronousBatch.next3(false)
                } else {
                    synchronousBatch
                }
            }
        }

        // Only the synchronous fetch can yield null here; the state then becomes NothingToPlay
        // built from advance() on the queue as passed in, and no prolongation is enqueued.
        if (nextQueue == null) {
            state.value = NothingToPlay(seeds, radioSessionId, queue.advance())
        } else {
            state.value = Ready(seeds, radioSessionId, nextQueue)
            prolongateIfEnding(seeds, radioSessionId, nextQueue)
        }

        // Reading the state back gives true for Ready and false for NothingToPlay.
        return state.value is Ready
    }

    private suspend fun prolongateIfEnding(
        seeds: List<String>,
        radioSessionId: String,
        queue: RadioPlaybackQueue
    ) {
        // Every caller revoked earlier prolongation at the start of its action, so a queue not
        // near its end leaves nothing enqueued.
        if (queue.isNearEnd()) {
            Logger.tag(TAG)
            Logger.d("Queue is about to end. Launching async prolongation")
            feedbackLauncher.enqueueProlongation(seeds, radioSessionId, queue)
        }
    }

    /**
     * Returns the queue unchanged when no completed batch is available; otherwise
     * withNewSessionTracks builds the extended queue.
     */
    private suspend fun withNewBatchIfPrefetched(queue: RadioPlaybackQueue): RadioPlaybackQueue {
        return getPrefetchedProlongationBatch()?.let(queue::withNewSessionTracks) ?: queue
    }

    /**
     * A true result from skipOrAwaitStateChange means no batch is taken this time; only otherwise
     * is a completed prefetch consumed, and that call may itself return null.
     */
    private suspend fun getPrefetchedProlongationBatch(): RadioSessionTracks? {
        when {
            prefetcher.skipOrAwaitStateChange() -> {
                return null
            }
        }
        return prefetcher.consumePrefetchedIfCompleted()
    }

    private suspend fun prolongateQueueSynchronously(
        radioSessionId: String,
        queue: RadioPlaybackQueue
    ): RadioPlaybackQueue? {
        // consumePrefetched is tried first, and restoreState runs only when that yields null. Only a
        // RotorException from restoreState is caught, logged and turned into null. Exceptions from
        // consumePrefetched propagate to the caller.
        val batch = prefetcher.consumePrefetched() ?: try {
            prefetcher.restoreState(radioSessionId, queue)
        } catch (e: RotorException) {
            Logger.e(e, "Synchronous queue prolongation failed")
            null
        }
        // A null batch, from no prefetched data or a caught RotorException, makes the whole result
        // null, which nextLiveImpl turns into NothingToPlay.
        return batch?.let(queue::withNewSessionTracks)
    }
}
