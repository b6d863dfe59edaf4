package ru.yandex.video.player.impl.utils

/**
 * Stand-in for the player library's clock (the library is not in the tree): wall-clock time in
 * milliseconds.
 */
class SystemTimeProvider : TimeProvider {
    override fun currentTimeMillis(): Long = System.currentTimeMillis()
}
