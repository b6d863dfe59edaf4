package ru.yandex.video.player.tracks

/**
 * One format of a track as the stream describes it; sizes are in pixels, bitrate in bits per
 * second, and a value the stream does not give is null or 0.
 */
data class TrackFormat(
    val id: String?,
    val bitrate: Int,
    val width: Int,
    val height: Int,
    val codecs: String?,
    val language: String?,
    val iso3Language: String?,
    val deepHD: Boolean
)
