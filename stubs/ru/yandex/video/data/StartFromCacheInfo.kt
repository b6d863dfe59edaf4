package ru.yandex.video.data

/**
 * Stand-in for the player library's start report (the library is not in the tree): how long the
 * first manifest, video and audio loads took, in milliseconds, and how many of their bytes came from
 * a cache rather than the network. An unknown time is -1.
 */
data class StartFromCacheInfo(
    val manifestLoadMs: Long,
    val videoLoadMs: Long,
    val audioLoadMs: Long,
    val bytesFromCache: Long,
    val bytesFromNetwork: Long
)
