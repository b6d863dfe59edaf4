package com.yandex.music.shared.radio.domain.playback

import com.yandex.music.shared.radio.domain.queue.RadioPlaybackQueue
import radio.session.RadioSessionTracks

/**
 * Holds the radio session's prolongation; start takes its values directly, while reading, awaiting
 * and restoring state suspend.
 */
interface PlaybackSession {
    suspend fun consumePrefetchedIfCompleted(): RadioSessionTracks?

    suspend fun skipOrAwaitStateChange(): Boolean

    suspend fun consumePrefetched(): RadioSessionTracks?

    fun reset()

    suspend fun restoreState(stationId: String, queue: RadioPlaybackQueue): RadioSessionTracks

    fun start(seeds: List<String>, radioSessionId: String, queue: RadioPlaybackQueue)
}
