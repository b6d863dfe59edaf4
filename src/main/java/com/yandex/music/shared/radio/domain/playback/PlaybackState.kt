package com.yandex.music.shared.radio.domain.playback

import com.yandex.music.shared.radio.domain.queue.RadioPlaybackQueue

/**
 * Playback states: Initial and Stopped are singletons, while NothingToPlay and Ready carry seeds,
 * session id and queue; only the type tells those two apart.
 */
sealed class PlaybackState {

    object Initial : PlaybackState()

    data class NothingToPlay(
        val seeds: List<String>,
        val radioSessionId: String,
        val queue: RadioPlaybackQueue,
    ) : PlaybackState()

    data class Ready(
        val seeds: List<String>,
        val radioSessionId: String,
        val queue: RadioPlaybackQueue,
    ) : PlaybackState()

    object Stopped : PlaybackState()
}
