package ru.yandex.video.player.impl.tracking.event

/** The video format a tracked player state reports: its size in pixels, bitrate and deep HD flag. */
data class VideoTrack(val width: Int, val height: Int, val bitrate: Int, val deepHD: Boolean)
