package rotor

import app.events.TrackEvent
import radio.session.RadioSession
import radio.session.RadioSessionTracks

/**
 * The rotor's radio session calls: start a session, fetch the next tracks of one, send feedback.
 */
interface RotorRepository {
    suspend fun sessionTracks(radioSessionId: String, trackIds: List<String>): RadioSessionTracks

    suspend fun sessionFeedback(radioSessionId: String, batchId: String, event: TrackEvent)

    suspend fun sessionNew(
        seeds: List<String>,
        queue: List<String>?,
        includeTracksInResponse: Boolean,
        trackToStartFrom: String?,
        uuid: String? = null,
        includeTrackBeforePlay: Boolean? = null,
        includeWaves: Boolean? = null,
        includeExtras: Boolean? = null,
    ): RadioSession
}
