package ru.yandex.video.player

import android.content.Context
import ru.yandex.video.data.dto.DefaultVideoData
import ru.yandex.video.data.dto.VideoData
import ru.yandex.video.player.tracking.StrmManagerFactory

/**
 * Stand-in for the player library's plain strategy (the library is not in the tree): with no OTT
 * repositories, the content id that a screen gives is the stream's own manifest url; the player's
 * stream tracking starts with it.
 */
class SimplePlayerStrategyFactory(private val builder: SimplePlayerStrategyBuilder) : PlayerStrategyFactory {
    override fun create(player: YandexPlayer<*>): PlayerStrategy {
        builder.strmManagerFactory?.track(player)
        return object : PlayerStrategy {
            override fun loadVideoData(contentId: String, additionalParameters: Map<String, Any?>?): VideoData =
                DefaultVideoData(contentId)
        }
    }
}

/** Stand-in (see SimplePlayerStrategyFactory): the settings of the plain strategy. */
class SimplePlayerStrategyBuilder {
    var context: Context? = null
        private set
    var strmManagerFactory: StrmManagerFactory? = null
        private set

    fun context(context: Context) = apply { this.context = context }

    fun strmManagerFactory(strmManagerFactory: StrmManagerFactory) = apply { this.strmManagerFactory = strmManagerFactory }
}
