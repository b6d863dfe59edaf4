/*
 * Records sets of track ids whose audio playback stopped, and lets a suspending caller wait until
 * a given id appears in one of them. onPlayAudioStopped pushes each set into a shared flow, and
 * waitStopRecordFinished collects that flow with its replay, so the stop may be reported before or
 * after the wait starts.
 */
package com.yandex.music.shared.radio.domain.feedback

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration.Companion.seconds
import radiocore.RadioPlayAudioRecordTrackerContract
import xz.Logger

class RadioPlayAudioRecordTracker : RadioPlayAudioRecordTrackerContract {
    /**
     * Replays the two latest sets to each new collector, and with DROP_OLDEST tryEmit never fails,
     * so a third set evicts the oldest.
     */
    private val stoppedTrackIds = MutableSharedFlow<Set<String>>(
        replay = 2,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override fun onPlayAudioStopped(trackIds: Set<String>) {
        stoppedTrackIds.tryEmit(trackIds)
        Logger.tag("RadioPlayAudioRecordTrackerImpl")
        Logger.info("Play audio stopped track ids recorded: $trackIds")
    }

    // Waits up to 10 seconds for a recorded set of stopped track ids that contains the given id.
    suspend fun waitStopRecordFinished(trackId: String): Boolean {
        val info = withTimeoutOrNull(timeout = 10.seconds) {
            stoppedTrackIds.filter { trackId in it }.first()
        }
        // Null means the timeout elapsed before any matching set arrived.
        if (info == null) {
            Logger.tag("RadioPlayAudioRecordTrackerImpl")
            Logger.warn("Stopped track ids does not contain the id of the current track radio waits to be stopped ($trackId)")
        }
        return info != null
    }
}
