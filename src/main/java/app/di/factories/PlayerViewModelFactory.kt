/*
 * Builds the player view model for a content playback screen from the fragment's arguments and a
 * large set of injected collaborators. When BaseContentPlayerViewModel is requested, the player
 * data stored in the fragment arguments decides which view model is constructed: film, sport
 * event, sport editorial, general trailer or watch-next trailer. Each of those branches builds its
 * own player and, after construction, attaches an ExoPlayerObserver that links that player to the
 * new view model through a fixed chain of playback handlers. Any other requested class goes to the
 * default no-argument factory.
 */
package app.di.factories

import android.content.Intent
import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.MusicTrackAnalytics
import app.analytics.PlayerAnalytics
import app.analytics.WatchNextAnalytics
import app.android.res.EventSubject
import app.android.res.PlaybackRepository
import app.content.ContentData
import app.content.StartedSkipConfig
import app.featureflags.ProfileChoiceFlagHolder
import app.featureflags.RecommendationToggle
import app.featureflags.SkipsFlagHolder
import app.loaders.DrawableLoader
import app.loaders.TrackByUuidLoader
import app.monitoring.qos.ReporterWrapper
import app.preferences.ActiveUserSubprofileIdPreference
import app.preferences.MusicDeepdiveHintShownPreference
import app.preferences.WatchNextFlags
import app.preferences.WatchedContentPositionPreference
import app.sources.MetaSource
import app.sources.SessionSource
import app.tv.api.TvChannelProvider
import com.google.android.exoplayer2.s_2
import content.playback.CallbackRegistry
import content.playback.ContentSkipsHolder
import deeplink.IntentHolder
import environment.AppEnvironment
import film.playback.ItemMapper
import film.playback.PlaybackState2
import javax.inject.Provider
import app.music.MusicDeepdiveHolder
import notification2.NotificationManager2
import player2.EpisodeSelector
import player.listener.DeviceSdkChecker
import player.listener.ExoPlayerObserver
import playback.AgeRestrictionController
import playback.EndSeekHandler
import playback.NoOpPlaybackHandler
import playback.PlayerLoadingObserver
import playback.PlayerObserverAdapter
import playback.ResumeIfPlayingOnBuffer
import playback.ResumeOnBufferEnd
import playback.ResumeOnSeekHandler
import purchase.ContentBonusLoader
import purchase.ContentBundleSupplier
import purchase.FilmRatingLoader
import purchase.FilmResponseRequest
import ru.syreno.data.interactor.GetActiveUserSubprofileInteractor
import ru.syreno.domain.di.module.getDeviceType
import ru.syreno.domain.interactor.GetContentDataInteractor
import ru.syreno.domain.model.SportInfo
import ru.syreno.domain.model.playerdata.FilmPlayerData
import ru.syreno.domain.model.playerdata.SportPlayerData
import ru.syreno.domain.model.playerdata.TrailerPlayerData
import ru.syreno.domain.player.WatchNextProvider
import ru.syreno.domain.stat.FilmCardStat
import ru.syreno.domain.stat.FilmPlayerStat
import ru.syreno.domain.stat.TrailerStat
import ru.syreno.domain.viewmodel.BaseContentPlayerViewModel
import ru.syreno.domain.viewmodel.FilmPlayerViewModel
import ru.syreno.domain.viewmodel.SportEditorialPlayerViewModel
import ru.syreno.domain.viewmodel.SportEventPlayerViewModel
import ru.syreno.domain.viewmodel.TrailerPlayerViewModel
import ru.syreno.domain.viewmodel.WatchNextTrailerPlayerViewModel
import ru.syreno.lib.player.strategy.DefaultSubtitleStrategy
import ru.syreno.tv.presentation.player.ContentPlayerFragment
import ru.syreno.tv.utils.extractPlayerData
import ru.syreno.tv.utils.extractStartedFromHdCardArgs
import ru.syreno.tv.utils.extractVideoPlaybackInfo
import ru.syreno.tv.utils.getFilmInfoContent
import ru.yandex.video.player.YandexPlayerBuilder
import ru.yandex.video.player.utils.ResourceProvider
import storecheck.StoreAvailabilityChecker

/**
 * Holds the injected collaborators that create hands on to the view models. The same instances are
 * shared by every view model this factory builds; for example, resourceProvider, playerStatus and
 * trailerStat reach all five branches.
 */
class PlayerViewModelFactory constructor(
    val fragment: ContentPlayerFragment,
    val filmPlayerBuilder: Provider<YandexPlayerBuilder<s_2>>,
    val playbackSource: ActiveUserSubprofileIdPreference,
    val userSource: ProfileChoiceFlagHolder,
    val subtitleSettings: TrackByUuidLoader,
    val deviceSettings: SkipsFlagHolder,
    val contentFlags: SessionSource,
    val networkSettings: RecommendationToggle,
    val cardRepository: MetaSource,
    val advertisingSettings: TvChannelProvider,
    val watchNextRepository: ContentBundleSupplier,
    val playerTracker: DrawableLoader,
    val resourceProvider: ResourceProvider,
    val playerStatus: ReporterWrapper,
    val playbackInfoRepository: PlaybackRepository,
    val contentSettings: CallbackRegistry,
    val contentDataInteractor: GetContentDataInteractor,
    val contentEventsSource: ItemMapper<ContentData>?,
    val playerEventsSource: ItemMapper<PlaybackState2>?,
    val filmPlayerStat: FilmPlayerStat,
    val statSender: TrailerStat,
    val playbackSettings: WatchedContentPositionPreference,
    val sportSource: EpisodeSelector,
    val sessionSource: WatchNextAnalytics,
    val playerConfig: StoreAvailabilityChecker,
    val isSkipConfigAllowed: Boolean,
    val activeSubprofileInteractor: GetActiveUserSubprofileInteractor,
    val trailerPlayback: EventSubject,
    val playerSettings: IntentHolder,
    val sportPlayerSettings: PlayerAnalytics,
    val sportPlayerOptions: MusicTrackAnalytics,
    val watchNextFlags: WatchNextFlags,
    val watchNextSettings: MusicDeepdiveHintShownPreference,
    val trailerStat: NotificationManager2,
    val playerPreferences: ContentBonusLoader,
    val trailerPlayerBuilder: Provider<YandexPlayerBuilder<s_2>>,
    val trailerStatSender: FilmCardStat,
    val watchNextTrailerSource: FilmRatingLoader,
    val watchNextTrailerConfig: FilmResponseRequest,
    val androidVersion: DeviceSdkChecker
) : ViewModelProvider.NewInstanceFactory() {

    // The casts to T are unchecked because the concrete view model type is only chosen at run time
    // from the fragment arguments, while the caller's T is erased.
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matching uses class equality, so asking for a concrete subclass such as
        // FilmPlayerViewModel directly does not enter the branch below and goes to the default
        // factory instead.
        val viewModel = when (modelClass) {
            // Only this base class is handled here; the model actually returned is a subtype
            // picked from the player data.
            BaseContentPlayerViewModel::class.java -> {
                // Player data comes from the fragment's argument bundle. Its runtime subtype
                // drives the when below, and smart casts let each branch pass it straight to the
                // matching constructor.
                val playerData = fragment.arguments.extractPlayerData()
                when (playerData) {
                    is FilmPlayerData -> {
                        // Each film view model gets a newly built player from this provider. Sport
                        // content uses the same builder provider, while both trailer kinds use
                        // trailerPlayerBuilder.
                        val filmPlayer = filmPlayerBuilder.get().build()
                        // Bundle.getBoolean returns false for a missing key, so the exception is
                        // thrown only when the fragment has no argument bundle at all, not when
                        // this flag is absent.
                        val isVoteAvailable = fragment.arguments?.getBoolean("IS_VOTE_AVAILABLE_KEY")
                            ?: throw IllegalArgumentException("${Intent::class.java.simpleName} must has ${Boolean::class.javaObjectType.simpleName} extra by key IS_VOTE_AVAILABLE_KEY")
                        // Film info is read from the fragment here for the view model, and read
                        // again for each collaborator built below.
                        val filmInfo = fragment.getFilmInfoContent()
                        // Like the vote flag, only a null bundle throws here; an absent key reads
                        // as false.
                        val continuePlayback = fragment.arguments?.getBoolean("CONTINUE_PLAYBACK_KEY")
                            ?: throw IllegalArgumentException("${Intent::class.java.simpleName} must has ${Boolean::class.javaObjectType.simpleName} extra by key CONTINUE_PLAYBACK_KEY")
                        val startedFromHdCard = fragment.extractStartedFromHdCardArgs()
                        // requireArguments throws when the bundle is null, and a missing
                        // skip-config key defaults to false.
                        val startedSkipConfig = StartedSkipConfig(
                            fragment.requireArguments().getBoolean("STARTED_SKIP_CONFIG_KEY", false)
                        )
                        val playbackInfo = fragment.extractVideoPlaybackInfo()
                        // The safe cast yields null when the key is absent or holds another type,
                        // so the referrer is optional for the film view model.
                        val filmReferrer = fragment.arguments?.getSerializable("FILM_PLAYER_REFERRER_KEY") as? FilmPlayerStat.FilmPlayerReferrer
                        // The hint holder is keyed by the film id and shares playbackSource with
                        // the watch-next provider built below.
                        val musicDeepdiveHolder = MusicDeepdiveHolder(
                            playbackSource,
                            userSource,
                            fragment.getFilmInfoContent().filmId,
                            subtitleSettings, null, 0x10
                        )
                        // Skip data is derived from the same film info content that the view model
                        // receives.
                        val skipsHolder = ContentSkipsHolder(fragment.getFilmInfoContent(), deviceSettings, contentFlags)
                        // fromBlock is force-unwrapped, so film player data without a block throws
                        // a NullPointerException here, before any view model exists.
                        val watchNextProvider = WatchNextProvider(
                            content = fragment.getFilmInfoContent(),
                            fromBlock = playerData.fromBlock!!,
                            filmPlayerData = playerData,
                            watchNextFlag = networkSettings,
                            watchNextSettingsProvider = cardRepository,
                            expWatchNextTrailerProvider = advertisingSettings,
                            getWatchNextInteractor = watchNextRepository,
                            imageLoader = playerTracker,
                            resourceProvider = resourceProvider,
                            activeUserSubprofileIdPreference = playbackSource
                        )
                        // The film view model takes the widest set of collaborators. navigator is
                        // passed as null, and the watched-position preference is cast to
                        // ValueHolder<Int>, which throws ClassCastException if the injected
                        // instance is not one. The observer cannot be a constructor argument
                        // because its handlers need the finished view model, so it is assigned
                        // inside also, which then returns that same view model.
                        FilmPlayerViewModel(
                            data = playerData,
                            votingEnabled = isVoteAvailable,
                            content = filmInfo,
                            progressReported = continuePlayback,
                            startedFromHdCard = startedFromHdCard,
                            startedSkipConfig = startedSkipConfig,
                            player = filmPlayer,
                            resourceProvider = resourceProvider,
                            videoPlaybackMonitoring = playerStatus,
                            playbackInfo = playbackInfo,
                            contentManifestRepository = playbackInfoRepository,
                            licenseCheckHandler = contentSettings,
                            updateContentDataInteractor = contentDataInteractor,
                            contentMapper = contentEventsSource,
                            playbackPostprocessor = playerEventsSource,
                            filmPlayerStat = filmPlayerStat,
                            referrer = filmReferrer,
                            filmPlayerErrorStat = statSender,
                            watchedContentPositionPreference = playbackSettings as ui.selection2.ValueHolder<Int>,
                            watchProgressPositionProvider = sportSource,
                            musicDeepdiveHolder = musicDeepdiveHolder,
                            contentSkipsHolder = skipsHolder,
                            watchNextProvider = watchNextProvider,
                            watchNextTracker = sessionSource,
                            inAppSettings = playerConfig,
                            isLicensed = isSkipConfigAllowed,
                            deviceType = AppEnvironment.getDeviceType(),
                            getActiveUserSubprofileInteractor = activeSubprofileInteractor,
                            eventDispatcher = trailerPlayback,
                            initialDeepLinkProvider = playerSettings, navigator = null,
                            playerTracker = sportPlayerSettings,
                            musicDeepdiveAnalytics = sportPlayerOptions,
                            musicDeepdiveOnboardingToastShownPreference = watchNextFlags,
                            musicDeepdiveHintShownPreference = watchNextSettings,
                            notificationManager = trailerStat
                        ).also { filmPlayerViewModel ->
                            filmPlayerViewModel.playerController = ExoPlayerObserver(
                                filmPlayer,
                                filmPlayerViewModel,
                                if (androidVersion.isApi24OrHigher()) {
                                    // Seek resumption is wired only on API 24 and above; older
                                    // devices get a handler that does nothing. Every handler after
                                    // EndSeekHandler is constructed with this view model, and the
                                    // loading observer is passed through the vararg spread.
                                    ResumeOnSeekHandler()
                                } else NoOpPlaybackHandler(),
                                EndSeekHandler(),
                                ResumeIfPlayingOnBuffer(filmPlayerViewModel),
                                DefaultSubtitleStrategy(filmPlayerViewModel),
                                AgeRestrictionController(filmPlayer, filmPlayerViewModel, filmPlayerViewModel),
                                *arrayOf<PlayerObserverAdapter>(PlayerLoadingObserver(filmPlayerViewModel))
                            )
                        } as T
                    }
                    is SportPlayerData -> {
                        // The player is built before the nested subtype check, so it exists even
                        // when neither sport branch matches.
                        val sportPlayer = filmPlayerBuilder.get().build()
                        // Any SportPlayerData subtype other than Event and Editorial reaches the
                        // inner else and yields null, the same result as the outer else.
                        when (playerData) {
                            is SportPlayerData.Event -> {
                                // sportInfo must be a SportInfo.Event parcelable. A missing
                                // bundle, a missing key or an Editorial value all fail the safe
                                // cast and throw IllegalArgumentException.
                                SportEventPlayerViewModel(
                                    data = playerData,
                                    sportInfo = fragment.arguments?.getParcelable<Parcelable>("SPORT_INFO_KEY") as? SportInfo.Event
                                        ?: throw IllegalArgumentException("${Intent::class.java.simpleName} must has ${SportInfo.Event::class.java.simpleName} extra by key SPORT_INFO_KEY"),
                                    player = sportPlayer,
                                    resourceProvider = resourceProvider,
                                    videoPlaybackMonitoring = playerStatus,
                                    info = fragment.extractVideoPlaybackInfo(),
                                    contentManifestRepository = playbackInfoRepository,
                                    filmPlayerErrorStat = statSender,
                                    isVideoInfoVisible = isSkipConfigAllowed,
                                    deviceType = AppEnvironment.getDeviceType(),
                                    interactor = activeSubprofileInteractor,
                                    initialDeepLinkProvider = playerSettings,
                                    playerTracker = sportPlayerSettings,
                                    getContentMetadataInteractor = playerPreferences,
                                    notificationManager = trailerStat
                                ).also { sportEventViewModel ->
                                    sportEventViewModel.playerController = ExoPlayerObserver(
                                        sportPlayer,
                                        sportEventViewModel,
                                        if (androidVersion.isApi24OrHigher()) {
                                            // This is the same observer chain as the film branch,
                                            // bound to the sport event view model and its player.
                                            ResumeOnSeekHandler()
                                        } else NoOpPlaybackHandler(),
                                        EndSeekHandler(),
                                        ResumeIfPlayingOnBuffer(sportEventViewModel),
                                        DefaultSubtitleStrategy(sportEventViewModel),
                                        AgeRestrictionController(sportPlayer, sportEventViewModel, sportEventViewModel),
                                        *arrayOf<PlayerObserverAdapter>(PlayerLoadingObserver(sportEventViewModel))
                                    )
                                } as T
                            }
                            is SportPlayerData.Editorial -> {
                                // This reads the same SPORT_INFO_KEY as the event branch, but the
                                // value must be SportInfo.Editorial, otherwise
                                // IllegalArgumentException is thrown.
                                SportEditorialPlayerViewModel(
                                    playerData = playerData,
                                    info = fragment.arguments?.getParcelable<Parcelable>("SPORT_INFO_KEY") as? SportInfo.Editorial
                                        ?: throw IllegalArgumentException("${Intent::class.java.simpleName} must has ${SportInfo.Editorial::class.java.simpleName} extra by key SPORT_INFO_KEY"),
                                    player = sportPlayer,
                                    resourceProvider = resourceProvider,
                                    videoPlaybackMonitoring = playerStatus,
                                    playbackInfo = fragment.extractVideoPlaybackInfo(),
                                    contentManifestRepository = playbackInfoRepository,
                                    filmPlayerErrorStat = statSender,
                                    pipAvailable = isSkipConfigAllowed,
                                    deviceType = AppEnvironment.getDeviceType(),
                                    getActiveUserSubprofileInteractor = activeSubprofileInteractor,
                                    initialDeepLinkProvider = playerSettings,
                                    playerTracker = sportPlayerSettings,
                                    getContentMetadataInteractor = playerPreferences,
                                    notificationManager = trailerStat
                                ).also { sportEditorialViewModel ->
                                    sportEditorialViewModel.playerController = ExoPlayerObserver(
                                        sportPlayer,
                                        sportEditorialViewModel,
                                        if (androidVersion.isApi24OrHigher()) {
                                            // The observer chain is identical to the other
                                            // branches, built around the editorial view model and
                                            // the shared sport player.
                                            ResumeOnSeekHandler()
                                        } else NoOpPlaybackHandler(),
                                        EndSeekHandler(),
                                        ResumeIfPlayingOnBuffer(sportEditorialViewModel),
                                        DefaultSubtitleStrategy(sportEditorialViewModel),
                                        AgeRestrictionController(sportPlayer, sportEditorialViewModel, sportEditorialViewModel),
                                        *arrayOf<PlayerObserverAdapter>(PlayerLoadingObserver(sportEditorialViewModel))
                                    )
                                } as T
                            }
                            else -> null
                        }
                    }
                    is TrailerPlayerData.General -> {
                        // General trailers get their own player from trailerPlayerBuilder rather
                        // than from the film builder.
                        val trailerPlayer = trailerPlayerBuilder.get().build()
                        // Unlike the film and sport models, this one gets no content manifest
                        // repository or error stat; trailer statistics go through
                        // trailerStatSender instead.
                        TrailerPlayerViewModel(
                            playerData = playerData,
                            player = trailerPlayer,
                            resourceProvider = resourceProvider,
                            videoPlaybackMonitoring = playerStatus,
                            videoPlaybackInfo = fragment.extractVideoPlaybackInfo(),
                            trailerPlayerStat = trailerStatSender,
                            carrierPlaymarket = isSkipConfigAllowed,
                            deviceType = AppEnvironment.getDeviceType(),
                            getActiveUserSubprofileInteractor = activeSubprofileInteractor,
                            initialDeepLinkProvider = playerSettings,
                            playerTracker = sportPlayerSettings,
                            notificationManager = trailerStat
                        ).also { trailerPlayerViewModel ->
                            trailerPlayerViewModel.playerController = ExoPlayerObserver(
                                trailerPlayer,
                                trailerPlayerViewModel,
                                if (androidVersion.isApi24OrHigher()) {
                                    // This is the same handler chain as the film branch, bound to
                                    // the trailer view model and its player.
                                    ResumeOnSeekHandler()
                                } else NoOpPlaybackHandler(),
                                EndSeekHandler(),
                                ResumeIfPlayingOnBuffer(trailerPlayerViewModel),
                                DefaultSubtitleStrategy(trailerPlayerViewModel),
                                AgeRestrictionController(trailerPlayer, trailerPlayerViewModel, trailerPlayerViewModel),
                                *arrayOf<PlayerObserverAdapter>(PlayerLoadingObserver(trailerPlayerViewModel))
                            )
                        } as T
                    }
                    is TrailerPlayerData.WatchNext -> {
                        // Watch-next trailers also build from trailerPlayerBuilder, and the
                        // started-from-HD-card value read from the fragment is passed on as
                        // playbackTracker.
                        val watchNextPlayer = trailerPlayerBuilder.get().build()
                        // watchNextTrailerSource and watchNextTrailerConfig are passed as
                        // isFavoriteInteractor and setFavoriteInteractor, and sessionSource is the
                        // same watch-next tracker the film branch receives.
                        WatchNextTrailerPlayerViewModel(
                            playerData = playerData,
                            player = watchNextPlayer,
                            resourceProvider = resourceProvider,
                            videoPlaybackMonitoring = playerStatus,
                            videoPlayback = fragment.extractVideoPlaybackInfo(),
                            trailerPlayerStat = trailerStatSender,
                            isFavoriteInteractor = watchNextTrailerSource,
                            setFavoriteInteractor = watchNextTrailerConfig,
                            playbackTracker = fragment.extractStartedFromHdCardArgs(),
                            watchNextTracker = sessionSource,
                            isDrmRestricted = isSkipConfigAllowed,
                            deviceType = AppEnvironment.getDeviceType(),
                            getActiveUserSubprofileInteractor = activeSubprofileInteractor,
                            initialDeepLinkProvider = playerSettings,
                            playerTracker = sportPlayerSettings,
                            notificationManager = trailerStat
                        ).also { watchNextTrailerPlayerViewModel ->
                            watchNextTrailerPlayerViewModel.playerController = ExoPlayerObserver(
                                watchNextPlayer,
                                watchNextTrailerPlayerViewModel,
                                if (androidVersion.isApi24OrHigher()) {
                                    // This is the only branch whose buffering handler is
                                    // ResumeOnBufferEnd, built without the view model, in place of
                                    // ResumeIfPlayingOnBuffer.
                                    ResumeOnSeekHandler()
                                } else NoOpPlaybackHandler(),
                                EndSeekHandler(),
                                ResumeOnBufferEnd(),
                                DefaultSubtitleStrategy(watchNextTrailerPlayerViewModel),
                                AgeRestrictionController(watchNextPlayer, watchNextTrailerPlayerViewModel, watchNextTrailerPlayerViewModel),
                                *arrayOf<PlayerObserverAdapter>(PlayerLoadingObserver(watchNextTrailerPlayerViewModel))
                            )
                        } as T
                    }
                    // Unsupported player data leaves no model, so the cast below fails
                    else -> null
                } as T
            }
            else -> super.create(modelClass)
        }
        // Returns the model chosen above, or the default factory's instance for any other class.
        return viewModel
    }
}
