/*
 * Defers restarting a radio playback session until the feedback reporter has finished its pending
 * jobs, and keeps at most one such restart pending. Both public methods hold the mutex while
 * reading or replacing enqueuedJob, and the launched job takes the same mutex around reset and
 * start.
 */
package com.yandex.music.shared.radio.domain.playback

import com.yandex.music.shared.radio.domain.queue.RadioPlaybackQueue
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.radio.feedback.RadioFeedbackReporter

internal class RadioFeedbackAwaitingProlongationLauncher(
    private val radioSessionSource: PlaybackSession,
    private val sessionRepository: RadioFeedbackReporter,
    dispatcher: CoroutineDispatcher,
) {
    private val scope = CoroutineScope(context = dispatcher)
    private val mutex = Mutex()
    private var enqueuedJob: Job? = null

    // Replaces any pending prolongation with one that restarts the session once the reporter is ready.
    suspend fun enqueueProlongation(
        seeds: List<String>,
        radioSessionId: String,
        queue: RadioPlaybackQueue,
    ) = mutex.withLock {
        // Cancels the previous restart and waits for it to end, so it cannot run after this newer
        // one is queued.
        enqueuedJob?.cancelAndJoin()
        enqueuedJob = scope.launch {
            sessionRepository.awaitJobs()
            // Launch returns without suspending, so the outer lock is already released by now;
            // relocking keeps reset and start from overlapping an enqueue or a revoke.
            mutex.withLock {
                radioSessionSource.reset()
                radioSessionSource.start(
                    seeds = seeds,
                    radioSessionId = radioSessionId,
                    queue = queue,
                )
            }
        }
    }

    suspend fun revokeEnqueued() = mutex.withLock {
        enqueuedJob?.cancelAndJoin()
        enqueuedJob = null
    }
}
