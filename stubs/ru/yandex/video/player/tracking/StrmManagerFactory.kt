package ru.yandex.video.player.tracking

import ru.yandex.video.player.YandexPlayer

/**
 * Stand-in for the player library's stream tracking contract (the library is not in the tree):
 * the factory that the strategies hand each player to, so that the player's playback is reported
 * to the stream tracking server.
 */
interface StrmManagerFactory {
    val testIds: List<String>

    /** Starts the player's stream tracking: its observers report the player's events from now on. */
    fun track(player: YandexPlayer<*>)
}
