package ru.yandex.video.player.tracks

/**
 * The kind of media a track carries.
 */
enum class TrackType {
    Video, Audio, Subtitles, Other
}
