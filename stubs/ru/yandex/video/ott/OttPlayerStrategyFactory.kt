package ru.yandex.video.ott

import android.content.Context
import java.util.concurrent.ExecutionException
import okhttp3.OkHttpClient
import retrofit2.HttpException
import ru.yandex.video.data.dto.VideoData
import ru.yandex.video.ott.data.repository.LicenseCheckerRepository
import ru.yandex.video.ott.data.repository.ManifestRepository
import ru.yandex.video.ott.data.repository.ProfileRepository
import ru.yandex.video.ott.data.repository.TimingsRepository
import ru.yandex.video.ott.data.repository.WatchParamsRepository
import ru.yandex.video.ott.ott.DeviceProvider
import ru.yandex.video.ott.ott.DrmServiceConfig
import ru.yandex.video.player.PlaybackException
import ru.yandex.video.player.PlayerStrategy
import ru.yandex.video.player.PlayerStrategyFactory
import ru.yandex.video.player.YandexPlayer
import ru.yandex.video.player.tracking.StrmManagerFactory

/**
 * Stand-in for the player library's OTT strategy (the library is not in the tree): the content id that a screen gives
 * is resolved through the manifest repository to the content's stream, which the player then plays; the player's
 * stream tracking starts with it.
 */
class OttPlayerStrategyFactory(private val builder: OttStrategyBuilder) : PlayerStrategyFactory {
    override fun create(player: YandexPlayer<*>): PlayerStrategy = object : PlayerStrategy {
        init {
            builder.strmManagerFactory?.track(player)
        }

        override fun loadVideoData(contentId: String, additionalParameters: Map<String, Any?>?): VideoData =
            try {
                checkNotNull(builder.manifestRepository) { "manifestRepository" }.loadVideoData(contentId).get()
            } catch (e: ExecutionException) {
                // A manifest request the server refuses reaches the observers as a connection error with its status.
                val refusal = e.cause as? HttpException ?: throw e
                val url = refusal.response()?.raw()?.request?.url?.toString()
                throw when (refusal.code()) {
                    401 -> PlaybackException.ErrorConnection.Unauthorized(refusal.code(), url, refusal)
                    403 -> PlaybackException.ErrorConnection.Forbidden(refusal.code(), url, refusal)
                    else -> PlaybackException.ErrorConnection.Unknown(refusal.code(), url, refusal)
                }
            }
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
    var httpClient: OkHttpClient? = null
        private set
    var drmServiceConfig: DrmServiceConfig? = null
        private set
    var profileRepository: ProfileRepository? = null
        private set
    var timingsPeriodSeconds = 0L
        private set
    var timingsRepository: TimingsRepository? = null
        private set
    var licenseCheckerRepository: LicenseCheckerRepository? = null
        private set
    var galteTecRepository: WatchParamsRepository? = null
        private set
    var deviceProvider: DeviceProvider? = null
        private set

    fun context(context: Context) = apply { this.context = context }

    fun manifestRepository(manifestRepository: ManifestRepository<out VideoData>) = apply { this.manifestRepository = manifestRepository }

    fun strmManagerFactory(strmManagerFactory: StrmManagerFactory) = apply { this.strmManagerFactory = strmManagerFactory }

    fun httpClient(httpClient: OkHttpClient) = apply { this.httpClient = httpClient }

    fun drmServiceConfig(drmServiceConfig: DrmServiceConfig) = apply { this.drmServiceConfig = drmServiceConfig }

    fun profileRepository(profileRepository: ProfileRepository) = apply { this.profileRepository = profileRepository }

    fun timingsPeriodSeconds(timingsPeriodSeconds: Long) = apply { this.timingsPeriodSeconds = timingsPeriodSeconds }

    fun timingsRepository(timingsRepository: TimingsRepository) = apply { this.timingsRepository = timingsRepository }

    fun licenseCheckerRepository(licenseCheckerRepository: LicenseCheckerRepository) =
        apply { this.licenseCheckerRepository = licenseCheckerRepository }

    fun galteTecRepository(galteTecRepository: WatchParamsRepository) = apply { this.galteTecRepository = galteTecRepository }

    fun deviceProvider(deviceProvider: DeviceProvider) = apply { this.deviceProvider = deviceProvider }
}
