/*
 * Creates the TV channel player's view model. It builds a fresh player, reads the channel's player
 * data from the fragment arguments and passes both to TvPlayerViewModel with the injected
 * repositories and providers. It then attaches an ExoPlayerObserver made of playback handlers and
 * sets the navigator. Because the controller and router are assigned after construction, neither
 * is available inside the view model's constructor. The view model itself is handed to the
 * observer's parts in several listener roles.
 */
package app.di.factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ads.YandexAdsLoaderProvider
import app.analytics.ChannelListAnalytics
import app.analytics.PlayerAnalytics
import app.state3.FlagListener
import time.ElapsedTimeProvider
import app.android.res.Navigator
import app.android.res.PlaybackRepository
import config2.InvalidatableConfigSource
import configsource.ConfigRepository
import deeplink.IntentHolder
import player.listener.DeviceSdkChecker
import player.listener.ExoPlayerObserver
import playback.AgeRestrictionController
import playback.AgeRestrictionObserver
import playback.LiveSeekHandler
import playback.NoOpPlaybackHandler
import playback.ResumeOnBufferEnd
import playback.ResumeOnSeekHandler
import purchase.ApiSessionInteractor
import purchase.ContentFetcher
import purchase.SubscriptionStatusRequest
import ru.syreno.domain.model.playerdata.ChannelPlayerData
import ru.syreno.domain.tv.viewmodel.TvPlayerViewModel
import ru.syreno.domain.tv.viewmodel.TvWatchedChannelHolder
import ru.syreno.lib.player.strategy.DefaultSubtitleStrategy
import ru.syreno.tv.presentation.tv.TvPlayerFragment
import ru.syreno.tv.utils.extractPlayerData
import ru.yandex.video.player.YandexPlayerBuilder
import ru.yandex.video.player.utils.ResourceProvider
import tv.playback.TvChannelPlaybackInteractor

internal class TvPlayerViewModelFactory(
    private val playerBuilderProvider: javax.inject.Provider<YandexPlayerBuilder<com.google.android.exoplayer2.s_2>>,
    private val fragment: TvPlayerFragment,
    private val playerConfig: PlaybackRepository,
    private val resourceProvider: ResourceProvider,
    private val channelRepository: ContentFetcher,
    private val epgRepository: SubscriptionStatusRequest,
    private val programRepository: ApiSessionInteractor,
    private val tvRouter: TvWatchedChannelHolder,
    private val subtitleRepository: YandexAdsLoaderProvider,
    private val trackingRepository: FlagListener,
    private val channelMapper: ChannelListAnalytics,
    private val qualityRepository: IntentHolder,
    private val bitrateMapper: PlayerAnalytics,
    private val audioRepository: ElapsedTimeProvider,
    private val parentalControl: InvalidatableConfigSource,
    private val statProviderFactory: javax.inject.Provider<TvChannelPlaybackInteractor>,
    private val timeshiftRepository: ConfigRepository,
    private val featureFlags: DeviceSdkChecker,
    private val navigator: Navigator
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Classes other than TvPlayerViewModel go to NewInstanceFactory.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = if (modelClass == TvPlayerViewModel::class.java) {
        // Each call to create takes a new builder from the provider and builds a separate player.
        // The view model and every handler below share that one instance.
        val player = playerBuilderProvider.get().build()
        // The arguments must carry channel player data, or the cast throws ClassCastException.
        with(fragment.arguments.extractPlayerData() as ChannelPlayerData) {
            TvPlayerViewModel(
                filmId.takeIf { it != ChannelPlayerData.randomUuid },
                categoryId,
                playerConfig,
                player,
                resourceProvider,
                channelRepository,
                epgRepository,
                programRepository,
                tvRouter,
                subtitleRepository,
                trackingRepository,
                channelMapper,
                qualityRepository,
                creativeInteractorProvider = statProviderFactory as javax.inject.Provider<creatives.CreativeInteractor>,
                playerTracker = bitrateMapper,
                systemTimeProvider=audioRepository as ru.syreno.time.SystemTimeProvider,
                configProvider = parentalControl,
                tvChannelInteractiveProvider = timeshiftRepository
            ).apply {
                // On devices where isApi24OrHigher is true, seeks are handled by
                // ResumeOnSeekHandler, and otherwise by NoOpPlaybackHandler. The age restriction
                // controller receives the same player as the view model.
                playerController = ExoPlayerObserver(
                    player,
                    this,
                    if (featureFlags.isApi24OrHigher()) ResumeOnSeekHandler() else NoOpPlaybackHandler(),
                    LiveSeekHandler(),
                    ResumeOnBufferEnd(),
                    DefaultSubtitleStrategy(
                        this
                    ),
                    AgeRestrictionController(
                        player,
                        this,
                        this
                    ),
                    AgeRestrictionObserver(
                        this,
                        this
                    ),
                )
                router = navigator
            }
        }
    } else {
        super.create(modelClass)
    } as T
}
