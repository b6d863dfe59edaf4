package com.yandex.music.shared.radio.domain.playback

import com.yandex.music.shared.radio.api.playback.NextMode
import app.radio.feedback.TrackFeedback

/**
 * Radio playback commands: start a station, move in its queue (by mode, back, or to a position),
 * rebuild the queue after feedback, and stop.
 */
internal interface PlaybackActions2 {
    suspend fun playStation(idForFrom: String, seeds: List<String>, trackToStartFrom: String?, dashboardId: String, batchId: String)

    suspend fun next(mode: NextMode, totalPlayedMillis: Long): Boolean

    suspend fun prev(totalPlayedMillis: Long): Boolean

    suspend fun setCurrentPosition(position: Int, totalPlayedMillis: Long): Boolean

    suspend fun rebuildQueueAsync(rebuildMode: TrackFeedback)

    suspend fun stop(totalPlayedMillis: Long)
}
