package ru.yandex.video.player.impl.tracking.event

/** The audio format a tracked player state reports: its id and bitrate. */
data class AudioTrack(val id: String?, val bitrate: Int)
