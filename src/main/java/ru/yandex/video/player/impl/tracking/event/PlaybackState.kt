package ru.yandex.video.player.impl.tracking.event

/**
 * The playback state that the player's tracking reports; a player starts paused.
 */
enum class PlaybackState {
    PAUSE,
    PLAY
}
