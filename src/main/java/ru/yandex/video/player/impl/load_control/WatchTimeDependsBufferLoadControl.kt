/*
 * Pairs a watch time with a buffer length, both in milliseconds, and groups such pairs into a
 * list.
 */
package ru.yandex.video.player.impl.load_control

import androidx.annotation.Keep

internal class WatchTimeDependsBufferLoadControl {
    @Keep
    data class Edges(
        val edges: List<Edge>,
    )

    @Keep
    data class Edge(
        val watchTimeMs: Long,
        val bufferLengthMs: Long,
    )
}
