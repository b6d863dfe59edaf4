package app.radio.feedback

import app.radio.queue.RadioQueueItem
import com.yandex.music.shared.radio.api.playback.NextMode

/**
 * Reports a radio session's station start, track starts and stops, and track feedback to the rotor.
 */
interface RadioFeedbackReporter {
    suspend fun stationStarted(source: String, sessionId: String, batchId: String, trackId: String)

    fun playbackStarted(radioSessionId: String, queueItem: RadioQueueItem)

    fun playbackStopped(mode: NextMode, radioSessionId: String, queueItem: RadioQueueItem, positionMs: Long)

    suspend fun sendTrackFeedback(sessionId: String, queueItem: RadioQueueItem, feedbackAction: TrackFeedback.FeedbackAction)

    /**
     * Waits for the reports launched so far.
     */
    suspend fun awaitJobs()
}
