package app.player.factory

import android.content.Context
import com.yandex.music.sdk.engine.frontend.core.HostMusicSdkConfig
import com.yandex.music.sdk.network.HttpClient
import com.yandex.music.sdk.playerfacade.CorePlayerFacade
import com.yandex.music.sdk.yxoplayer.catalog.quality.QualitySettings

/** What the core player facade builds its player from: the quality, the HTTP client and the secret key of the config. */
internal class PlayerFacadeFactory(
    val context: Context,
    val qualitySettings: QualitySettings,
    val httpClient: HttpClient,
    val config: HostMusicSdkConfig,
) : CorePlayerFacade.FacadeDependencies
