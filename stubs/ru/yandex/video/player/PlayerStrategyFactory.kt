package ru.yandex.video.player

import ru.yandex.video.data.dto.VideoData

/**
 * Stand-in for the player library's strategy contract (the library is not in the tree): a
 * strategy turns the content id that a screen gives into the stream to play, and is told when its
 * player is released.
 */
interface PlayerStrategy {
    /** Runs on the player's executor, so it may wait for the network. */
    fun loadVideoData(contentId: String, additionalParameters: Map<String, Any?>?): VideoData

    fun release() {}
}

/** Stand-in (see PlayerStrategy): makes the strategy of one player. */
interface PlayerStrategyFactory {
    fun create(player: YandexPlayer<*>): PlayerStrategy
}
