package ru.yandex.video.player.impl.utils

import java.util.UUID

/**
 * Stand-in for the player library's video session id maker (the library is not in the tree): a
 * random id followed by the time it was made, so that two sessions never share one.
 */
class VsidGenerator(private val timeProvider: SystemTimeProvider) {
    fun generateVsid(): String =
        UUID.randomUUID().toString().replace("-", "") + "x" + timeProvider.currentTimeMillis()
}
