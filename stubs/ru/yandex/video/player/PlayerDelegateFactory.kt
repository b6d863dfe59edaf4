package ru.yandex.video.player

/**
 * Stand-in for the player library's delegate factory contract (the library is not in the tree):
 * makes the delegate that one YandexPlayer drives, and gives the app's strings for its track titles.
 */
interface PlayerDelegateFactory<H> {
    val resourceProvider: ru.yandex.video.player.utils.ResourceProvider

    fun create(): PlayerDelegate<H>
}
