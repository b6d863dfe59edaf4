package com.yandex.music.shared.radio.api.playback

/**
 * Why the radio moves to the next track: the track ended, the user skipped it or disliked it.
 */
enum class NextMode {
    NATURAL,
    SKIP,
    DISLIKE
}
