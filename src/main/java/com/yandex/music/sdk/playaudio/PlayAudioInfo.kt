/*
 * Holds one play-audio event: the track fields are copied once from a PlayAudioInfoDefaults, while
 * position, played time and activity come from the caller. Each property reads a differently named
 * defaults field. timestamp is the wall-clock time at construction, formatted with iso8601Format.
 */
package com.yandex.music.sdk.playaudio

import java.util.Date
import timeutils.iso8601Format

class PlayAudioInfo internal constructor(
    defaults: PlayAudioInfoDefaults,
    val position: Float,
    val playedTime: Float,
    val activity: ListenActivity
) {

    val trackId: String = defaults.trackId

    val albumId: String? = defaults.albumId

    val contextId: String? = defaults.playlistId

    val isOffline: Boolean = defaults.fromCache

    val sessionId: String? = defaults.from

    val playlistId: String? = defaults.addTracksToPlayerTime

    val isExplicit: Boolean = defaults.restored

    val dataSource: String? = defaults.playId

    /**
     * Длительность трека в миллисекундах.
     */
    val durationMs: Long = defaults.timestamp

    /**
     * Текущее время в формате `ISO8601`.
     */
    val timestamp: String = iso8601Format.format(Date())

    val playSessionId: String? = defaults.aliceSessionId

    /**
     * BEGIN is sent when a listening stretch opens and END when it closes.
     */
    enum class ListenActivity {
        BEGIN, END
    }
}
