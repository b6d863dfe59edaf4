package ru.yandex.video.player.impl.utils

/**
 * Stand-in for the player library's clock type (the library is not in the tree): the time in
 * milliseconds that tracking stamps its snapshots with.
 */
interface TimeProvider {
    fun currentTimeMillis(): Long
}
