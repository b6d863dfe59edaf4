package ru.yandex.video.data

/**
 * The manifest format of a stream.
 */
enum class StreamType {
    Dash, Hls
}
