package music.sdk.setup

import com.yandex.music.sdk.engine.frontend.core.HostConnectConfig

/**
 * The host's special-client flags and connect logging, copied from HostMusicSdkConfig when the SDK
 * starts and read process-wide afterwards.
 */
object AppConfig {
    @JvmField
    var forAlice = false

    @JvmField
    var forNavi = false

    @JvmField
    var forKinopoisk = false

    @JvmField
    var forTaxi = false

    @JvmField
    var logging = HostConnectConfig.Logging()
}
