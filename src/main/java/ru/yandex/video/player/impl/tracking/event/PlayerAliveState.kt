package ru.yandex.video.player.impl.tracking.event

/**
 * One sample of the alive log: when it was taken and what the playback was doing.
 */
data class PlayerAliveState(
    val timestamp: Long,
    val state: PlaybackState
)
