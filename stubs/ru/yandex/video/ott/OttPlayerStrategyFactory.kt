package ru.yandex.video.ott

import android.content.Context
import ru.yandex.video.data.dto.VideoData
import ru.yandex.video.ott.data.repository.ManifestRepository
import ru.yandex.video.player.PlayerStrategy
import ru.yandex.video.player.PlayerStrategyFactory
import ru.yandex.video.player.YandexPlayer
import ru.yandex.video.player.tracking.StrmManagerFactory

/**
 * Stand-in for the player library's OTT strategy (the library is not in the tree): the content id that a screen gives
 * is resolved through the manifest repository to the content's stream, which the player then plays.
 */
class OttPlayerStrategyFactory(private val builder: OttStrategyBuilder) : PlayerStrategyFactory {
    override fun create(player: YandexPlayer<*>): PlayerStrategy = object : PlayerStrategy {
        override fun loadVideoData(contentId: String, additionalParameters: Map<String, Any?>?): VideoData =
            checkNotNull(builder.manifestRepository) { "manifestRepository" }.loadVideoData(contentId).get()
    }
}

/** Stand-in (see OttPlayerStrategyFactory): the settings of the OTT strategy. */
class OttStrategyBuilder {
    var context: Context? = null
        private set
    var manifestRepository: ManifestRepository<out VideoData>? = null
        private set
    var strmManagerFactory: StrmManagerFactory? = null
        private set

    fun context(context: Context) = apply { this.context = context }

    fun manifestRepository(manifestRepository: ManifestRepository<out VideoData>) = apply { this.manifestRepository = manifestRepository }

    fun strmManagerFactory(strmManagerFactory: StrmManagerFactory) = apply { this.strmManagerFactory = strmManagerFactory }
}
