package ru.yandex.video.data

/**
 * Whether the content is a recording or a live broadcast.
 */
enum class VideoType {
    VOD, LIVE
}
