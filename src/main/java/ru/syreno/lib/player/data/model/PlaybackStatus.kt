package ru.syreno.lib.player.data.model

/**
 * State of the player that its screen follows.
 */
enum class PlaybackStatus {
    PLAYING,
    STOPPED,
    ENDED
}
