/*
 * Sends radio session feedback to the rotor repository for station start, track start, track end
 * and explicit track feedback. Station start and explicit feedback run in the caller's coroutine.
 * Playback start and stop are launched on this class's own scope, and jobs still running are
 * tracked so that awaitJobs can wait for them. Stop reporting also waits, in parallel, for the
 * play audio record tracker to finish the stop record for the track.
 */
package com.yandex.music.shared.radio.domain.feedback

import app.events.LikeEvent
import app.events.RadioStartedEvent
import app.events.TrackEndEvent
import app.events.TrackEvent
import app.radio.feedback.RadioFeedbackReporter
import app.radio.feedback.TrackFeedback
import app.radio.queue.RadioQueueItem
import rotor.RotorRepository
import app.utils.roundTo
import com.yandex.music.shared.radio.api.RotorException
import com.yandex.music.shared.radio.api.playback.NextMode
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import timber.log.Timber

class RadioFeedbackReporterImpl(
    private val rotorRepository: RotorRepository,
    private val playAudioRecordTracker: RadioPlayAudioRecordTracker,
    dispatcher: CoroutineDispatcher,
) : RadioFeedbackReporter {

    /**
     * Scope built on the injected dispatcher; fire-and-forget reports from the non-suspending
     * playback callbacks run here.
     */
    private val scope = CoroutineScope(dispatcher)
    /**
     * Holds only jobs that were still active when launched. Each job removes itself on completion,
     * so the queue stays small.
     */
    private val asyncJobs = ConcurrentLinkedQueue<Job>()

    override suspend fun stationStarted(
        source: String,
        sessionId: String,
        batchId: String,
        trackId: String,
    ) {
        Timber.tag("RadioFeedbackReporterImpl").d("Reporting station start for sessionId=$sessionId")
        try {
            rotorRepository.sessionFeedback(
                radioSessionId = sessionId,
                batchId = batchId,
                event = RadioStartedEvent(source = source, trackId = trackId)
            )
        } catch (e: RotorException) {
            Timber.tag("RadioFeedbackReporterImpl").e(e, "Failed sending feedback for station start")
        }
    }

    override fun playbackStopped(
        mode: NextMode,
        radioSessionId: String,
        queueItem: RadioQueueItem,
        positionMs: Long,
    ) {
        Timber.tag("RadioFeedbackReporterImpl").d("Reporting playback stop for trackId=${queueItem.track.id}")

        // Converts milliseconds to seconds before rounding with precision .1f. For example, 12345
        // ms gives 12.345 s ahead of roundTo.
        val totalPlaySeconds = roundTo(positionMs.toFloat() / TimeUnit.SECONDS.toMillis(1), .1f)
        // The when covers all three NextMode values, and each maps to a TrackEndEvent of the
        // matching kind at the computed position.
        val rotorFeedbackEvent = when (mode) {
            NextMode.NATURAL ->
                TrackEndEvent(
                    kind = TrackEndEvent.kind_completed,
                    trackId = queueItem.track.id,
                    position = totalPlaySeconds
                )
            NextMode.SKIP ->
                TrackEndEvent(
                    kind = TrackEndEvent.kind_skip,
                    trackId = queueItem.track.id,
                    position = totalPlaySeconds
                )
            NextMode.DISLIKE ->
                TrackEndEvent(
                    kind = TrackEndEvent.kind_dislike,
                    trackId = queueItem.track.id,
                    position = totalPlaySeconds
                )
        }

        val job = scope.launch {
            // coroutineScope makes the outer job complete only after both child launches finish,
            // so awaiting it covers both the network send and the record tracker.
            coroutineScope {
                // A RotorException here is logged and swallowed, so the tracker wait in the
                // sibling launch is not cancelled.
                launch {
                    try {
                        rotorRepository.sessionFeedback(
                            radioSessionId = radioSessionId,
                            batchId = queueItem.batchId,
                            event = rotorFeedbackEvent
                        )
                    } catch (e: RotorException) {
                        Timber.tag("RadioFeedbackReporterImpl").e(e, "Failed sending feedback for playback stop")
                    }
                }
                launch {
                    playAudioRecordTracker.waitStopRecordFinished(queueItem.track.id)
                }
            }
        }
        // The job can already be complete if the dispatcher ran it in place. If it completes after
        // this check, invokeOnCompletion runs the removal at once, so no finished job stays
        // queued.
        if (!job.isCompleted) {
            asyncJobs.offer(job)
            job.invokeOnCompletion { asyncJobs.remove(job) }
        }
    }

    override suspend fun awaitJobs() {
        // Joins a snapshot of the queue taken at call time. Jobs launched afterwards are not
        // awaited.
        joinAll(*asyncJobs.toTypedArray())
    }

    override suspend fun sendTrackFeedback(
        sessionId: String,
        queueItem: RadioQueueItem,
        feedbackAction: TrackFeedback.FeedbackAction,
    ) {
        val track = queueItem.track
        // Played carries a position in milliseconds, converted to seconds the same way as in
        // playbackStopped. The other actions send a LikeEvent without a position.
        val feedback: TrackEvent = when (feedbackAction) {
            is TrackFeedback.FeedbackAction.Played ->
                TrackEndEvent(
                    kind = TrackEndEvent.kind_dislike,
                    trackId = track.id,
                    position = roundTo(
                        value = feedbackAction.positionMs.toFloat() / TimeUnit.SECONDS.toMillis(1),
                        precision = .1f
                    )
                )

            TrackFeedback.FeedbackAction.Natural ->
                LikeEvent(
                    kind = LikeEvent.kind_completed,
                    trackId = track.id
                )
            TrackFeedback.FeedbackAction.Skip ->
                LikeEvent(
                    kind = LikeEvent.kind_skip,
                    trackId = track.id
                )
            TrackFeedback.FeedbackAction.Dislike ->
                LikeEvent(
                    kind = LikeEvent.kind_dislike,
                    trackId = track.id
                )
        }

        // Unlike the other reporting methods, this call is not wrapped in a try, so a
        // RotorException reaches the caller.
        rotorRepository.sessionFeedback(
            radioSessionId = sessionId,
            batchId = queueItem.batchId,
            event = feedback
        )
    }

    override fun playbackStarted(
        radioSessionId: String,
        queueItem: RadioQueueItem,
    ) {
        Timber.tag("RadioFeedbackReporterImpl").d("Reporting playback start for trackId=${queueItem.track.id}")
        // The event is built and sent inside the launched coroutine. Send failures are logged
        // rather than propagated.
        val job = scope.launch {
            val rotorFeedbackEvent = LikeEvent(
                kind = LikeEvent.kind_started,
                trackId = queueItem.track.id
            )
            try {
                rotorRepository.sessionFeedback(
                    radioSessionId = radioSessionId,
                    batchId = queueItem.batchId,
                    event = rotorFeedbackEvent
                )
            } catch (e: RotorException) {
                Timber.tag("RadioFeedbackReporterImpl").e(e, "Failed sending feedback for playback start")
            }
        }
        // Same tracking as in playbackStopped, so that awaitJobs also covers start reports still
        // in flight.
        if (!job.isCompleted) {
            asyncJobs.offer(job)
            job.invokeOnCompletion { asyncJobs.remove(job) }
        }
    }
}
