/*
 * Creates the video player view model for VideoPlayerFragment, together with the player it drives
 * and the observer that links them. create extracts player data from the fragment's arguments,
 * builds a player from a builder obtained from the provider, and constructs the view model around
 * that player. It then attaches an ExoPlayerObserver that holds both. Only VideoPlayerData is
 * accepted, and any other class goes to NewInstanceFactory.
 */
package app.di.factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.PlayerAnalytics
import com.google.android.exoplayer2.s_2
import deeplink.IntentHolder
import notification2.NotificationManager2
import playback.EndSeekHandler
import playback.NoOpPlaybackHandler
import playback.PlayerLoadingObserver
import playback.ResumeIfPlayingOnBuffer
import playback.ResumeOnSeekHandler
import player.listener.DeviceSdkChecker
import player.listener.ExoPlayerObserver
import ru.syreno.data.interactor.GetActiveUserSubprofileInteractor
import ru.syreno.domain.di.module.getDeviceType
import ru.syreno.domain.model.playerdata.VideoPlayerData
import ru.syreno.domain.viewmodel.VideoPlayerViewModel
import ru.syreno.lib.player.strategy.DefaultSubtitleStrategy
import ru.syreno.tv.presentation.player.VideoPlayerFragment
import ru.syreno.tv.utils.extractPlayerData
import ru.yandex.video.player.YandexPlayerBuilder
import ru.yandex.video.player.utils.ResourceProvider
import javax.inject.Provider
import environment.AppEnvironment

/**
 * The builder arrives as a Provider, so it is fetched on each create call rather than once when
 * the factory is made.
 */
class VideoPlayerViewModelFactory(
    private val fragment: VideoPlayerFragment,
    private val videoPlayerBuilderProvider: Provider<YandexPlayerBuilder<s_2>>,
    private val resourceProvider: ResourceProvider,
    private val isTv: Boolean,
    private val subprofileInteractor: GetActiveUserSubprofileInteractor,
    private val playerInteractor: IntentHolder,
    private val playerSettingsInteractor: PlayerAnalytics,
    private val playerStatInteractor: NotificationManager2,
    private val featureToggles: DeviceSdkChecker,
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Suppresses the warning for the unchecked cast of the built view model to T; the else branch
     * returns no value because it throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when (modelClass) {
            VideoPlayerViewModel::class.java -> {
                // extractPlayerData is applied to the possibly null arguments bundle; any result
                // that is not VideoPlayerData goes to the throwing branch.
                val playerData = fragment.arguments.extractPlayerData()
                if (playerData is VideoPlayerData) {
                    // Each creation builds one player, and that same player is given to both the
                    // view model and the observer attached below.
                    val builder = videoPlayerBuilderProvider.get()
                    val player = builder.build()
                    // isTv fills carrierPlaymarket, and the device type is read from
                    // AppEnvironment at each creation rather than injected.
                    VideoPlayerViewModel(
                        playerData = playerData,
                        player = player,
                        resourceProvider = resourceProvider,
                        carrierPlaymarket = isTv,
                        deviceType = AppEnvironment.getDeviceType(),
                        getActiveUserSubprofileInteractor = subprofileInteractor,
                        initialDeepLinkProvider = playerInteractor,
                        playerTracker = playerSettingsInteractor,
                        notificationManager = playerStatInteractor,
                    ).also {
                        // With API 24 or higher, ResumeOnSeekHandler is chosen; below that, for
                        // example on API 23, NoOpPlaybackHandler takes its place.
                        val goodApiLevel = featureToggles.isApi24OrHigher()
                        // The observer receives the same player and the new view model, and
                        // several of its handlers also take the view model, so it can only be
                        // built after the constructor returns.
                        it.playerController = (
                            ExoPlayerObserver(
                                player,
                                it,
                                if (goodApiLevel) ResumeOnSeekHandler() else NoOpPlaybackHandler(),
                                EndSeekHandler(),
                                ResumeIfPlayingOnBuffer(it),
                                DefaultSubtitleStrategy(it),
                                null,
                                PlayerLoadingObserver(it),
                            )
                        )
                    } as T
                } else {
                    // Arguments without video player data cannot back this view model
                    null!!
                }
            }
            else -> super.create(modelClass)
        }
}
