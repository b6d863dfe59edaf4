package ru.yandex.video.player.tracking

/**
 * Stand-in for the player library's stream tracking contract (the library is not in the tree):
 * the factory of the managers that report playback to the stream tracking server, which is not
 * rebuilt here, so its managers report nothing.
 */
interface StrmManagerFactory {
    val testIds: List<String>
}
