package ru.yandex.video.player

/**
 * Tells how much media ahead of the playback position is buffered, in milliseconds.
 */
interface CurrentBufferLengthProvider {
    fun getBufferMs(): Long
}
