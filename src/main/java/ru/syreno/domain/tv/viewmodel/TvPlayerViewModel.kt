/*
 * Drives a live TV player screen: it loads the channel list with its programs, picks a channel to
 * play, and exposes tracks, errors, categories, shutter, ads and creative state to the views
 * through LiveData. prepareAndPlay fetches all channels and hands the result to
 * prepareAndPlayResult, which switches the clock to server time, prefetches each channel's
 * manifest and starts a channel; later switches go through switchChannel, called by the carousel
 * and grid handlers. Both paths register this model, the player controller and the shutter as
 * player observers, rebind the current-program observer, update the ads loader by page id and call
 * player.prepare. A playback error is recovered by invalidating the manifest and restarting,
 * retried on an expired signature, ignored, or posted to an error LiveData, while auth failures
 * navigate to authorization. currentChannel, currentChannelId, the retry count and the switch
 * counter are state shared by these paths.
 */
package ru.syreno.domain.tv.viewmodel

import adsloader.YandexAdsLoaderHolder
import ads.YandexAdsLoaderProvider
import androidx.annotation.VisibleForTesting
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.s_2
import com.yandex.mobile.ads.instream.InstreamAdRequestConfiguration
import com.yandex.mobile.ads.instream.exoplayer.YandexAdsLoader
import config2.InvalidatableConfigSource as ConfigProvider
import consumers.ChannelsErrorConsumer
import core.ContentManifestRepository
import core.Router
import creatives.CreativeInteractor
import creatives.CreativeState
import creatives.CreativeStateFunction
import deeplink.InitialDeepLinkProvider
import errors.manifestErrorMessageRes
import features.InteractiveCreativesFeature
import app.state3.FlagListener as AdvertisingEnabledFlag
import handlers.ChannelsLoadedConsumer
import app.sources.ThemeSource as TvChannelInteractiveProvider
import interactors.GetTvCategoriesInteractor
import interactors.GetTvChannelProgramsInteractor
import interactors.GetTvChannelsInteractor
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.exceptions.CompositeException
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import kotlin.reflect.KClass
import ui.livedata.SingleLiveEvent
import livemappers.channelsToLivePrograms
import liveprogram.liveProgramOf
import mappers.ChannelsListMapper
import mappers.LastWatchedChannelSaver
import mappers.ManifestResultMapper
import observers.CurrentProgramObserver
import playershutter.PlayerShutter
import ru.syreno.analytics.evgen.EvgenAnalytics
import ru.syreno.data.exception.AuthRequiredException
import ru.syreno.data.exception.DeviceTokenWasFrozenException
import ru.syreno.domain.player.strm.StrmFromBlock
import ru.syreno.lib.player.data.model.PlaybackStatus
import ru.syreno.lib.player.presentation.viewmodel.BasePlayerViewModel
import ru.syreno.time.DefaultTimeProvider
import time.OffsetClock as ServerTimeProvider
import ru.syreno.time.SystemTimeProvider
import time.Clock as TimeProvider
import ru.syreno.zeasn.tv.R
import ru.yandex.video.data.exception.ManifestLoadingException
import ru.yandex.video.data.exception.getTitle
import ru.yandex.video.player.PlaybackException
import ru.yandex.video.player.YandexPlayer
import ru.yandex.video.player.getMessage
import ru.yandex.video.player.tracks.Track
import app.analytics.PlayerAnalytics
import ru.yandex.video.player.tracks.TrackVariant
import ru.yandex.video.player.utils.ResourceProvider
import ru.syreno.domain.tv.viewmodel.TvProgramLiveDataStore as LiveProgramProvider
import ru.syreno.domain.tv.viewmodel.TvWatchedChannelHolder as LastWatchedChannelUpdater
import shutter.ShutterController
import state.ErrorState
import state.LoadingState
import timber.log.Timber
import tracking.CustomTrackingReporter as InteractiveCreativeTracker
import tvanalytics.PlayerTracker
import tv.playback.InitResult
import app.analytics.ChannelListAnalytics as TvAnalytics
import app.analytics.ErrorMapper.getErrorMessage
import app.analytics.ErrorMapper.getErrorName as getErrorTitle
import app.analytics.ErrorMapper.toErrorType as getErrorType
import app.tv.model.TvCategory
import app.tv.model.TvChannel
import tvchannels.TvChannelsResult
import app.tv.model.TvProgram
import app.utils2.AppHelpers.resolveValue as isEnabled
import app.utils2.AppHelpers.isActive as isOnAir
import app.content.ChannelItem as CarouselItem
import app.content.TrackVariantItem as TrackItem

/**
 * The router is mutable and may stay null, in which case back and auth navigation do nothing. By
 * default, work runs on the IO pool and results are delivered on the Android main thread.
 */
class TvPlayerViewModel(
    val initialChannelId: String?,
    val initialIndex: Int?,
    val contentManifestRepository: ContentManifestRepository,
    player: YandexPlayer<s_2>,
    resourceProvider: ResourceProvider,
    val getTvChannelsInteractor: GetTvChannelsInteractor,
    val getTvCategoriesInteractor: GetTvCategoriesInteractor,
    val getTvChannelProgramsInteractor: GetTvChannelProgramsInteractor,
    val lastWatchedChannelUpdater: LastWatchedChannelUpdater,
    val yandexAdsLoaderProvider: YandexAdsLoaderProvider,
    val advertisingEnabledFlag: AdvertisingEnabledFlag,
    val analytics: TvAnalytics,
    val initialDeepLinkProvider: InitialDeepLinkProvider,
    workThreadScheduler: Scheduler = Schedulers.io(),
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    var router: Router? = null,
    val playerTracker: PlayerTracker,
    val systemTimeProvider: SystemTimeProvider,
    val configProvider: ConfigProvider,
    val creativeInteractorProvider: Provider<CreativeInteractor>,
    val tvChannelInteractiveProvider: TvChannelInteractiveProvider,
) : BasePlayerViewModel(player, resourceProvider, mainThreadScheduler, workThreadScheduler),
    PlayerShutter.Hider,
    PlayerShutter.VisibilityProvider {

    /**
     * Index of currentChannel in the channel list. It is -1 when indexOf finds no equal channel,
     * and null when the list itself is null.
     */
    var selectedChannelIndex: Int? = null
    /**
     * Reset to 0 when channels load and raised by carousel switches that are more than 200 ms
     * apart; onChannelControlClosed reports it.
     */
    var channelSwitchCount: Int = 0
    /**
     * The whole loaded result. switchChannel looks channels up here, so before the first load
     * every switch returns false.
     */
    var selectedChannel: TvChannelsResult? = null
    var currentChannel: TvChannel? = null
    /**
     * Ends true only when initialChannelId was given and matched a loaded channel; a
     * default-channel pick leaves it false.
     */
    var isInitialChannelSelected: Boolean = false
    var previousCategory: TvCategory? = null
    var focusedCategoryId: Int? = null
    var categoryUserSelected: Boolean = false
    /**
     * Counts manifest reloads after an expired signature. It is reset by user switches and by
     * prepareAndPlay, and onPlaybackFailed caps it at 3.
     */
    var expiredSignatureRetries: Int = 0
    /**
     * Each assignment is posted to playingLiveProgram, so it may be set off the main thread;
     * getAdsPageId also reads it.
     */
    var currentProgram: TvProgram? = null
        set(value) {
            field = value
            playingLiveProgram.postValue(value)
        }
    /**
     * The page id last applied to the ads loader; ensureAdsStreamRequest compares against it to
     * skip rebuilding the loader.
     */
    var adsPageId: String? = null
    /**
     * The LiveData that observerCallback is attached to now; it is kept so the observer can be
     * removed on a switch and in onCleared.
     */
    var activeProgramLiveData: LiveData<Pair<TvProgram, TvProgram?>>? = null

    val audioTracks = MutableLiveData<List<TrackItem>>()
    val subtitleTracks = MutableLiveData<List<TrackItem>>()
    val preloadingChannelInfo = MutableLiveData<ShutterState.Preview>()
    val channelsError = MutableLiveData<ErrorState>()
    val isChannelsLoading = MutableLiveData<Boolean>()
    val categoriesLiveData = MutableLiveData<List<TvCategory>>()
    val selectedCategory = MutableLiveData<TvCategory>()
    val channelsState = MutableLiveData(LoadingState<List<TvChannel>>())
    val channelIndexSubject = SingleLiveEvent<Int>()
    val carouselCategory = MutableLiveData<TvCategory>(null)
    /**
     * The controller gets a bound reference to timeProvider, so it reads whichever clock is
     * current, including the server clock set after channels load.
     */
    val shutterController = ShutterController(this::timeProvider)
    /** Shows the shutter while a channel loads and hides it with the first frame. */
    private val playerShutter = PlayerShutter(this, this)

    /**
     * Volatile, so a write made on one thread is seen by others; prepareAndPlayResult resets it to
     * -1.
     */
    @Volatile
    var loadCounter = -1
    /**
     * Starts already disposed, so the first loadChannels can dispose it without a null check.
     */
    var channelsDisposable: Disposable = Disposables.disposed()
    /**
     * Set true by each switch and false once playback resumes; isShutterRequired returns it, so
     * the shutter is only needed between a switch and the resume.
     */
    var isPlayAllowed: Boolean = true
    val observerCallback: Observer<Pair<TvProgram, TvProgram?>> = CurrentProgramObserver(this)
    /**
     * System time in millis of the last carousel switch that was counted, starting at
     * construction.
     */
    var lastSwitchTime = systemTimeProvider.currentTimeMillis()
    /**
     * The default clock until channels load; prepareAndPlayResult then replaces it with a clock
     * offset to the server time.
     */
    var timeProvider: TimeProvider = DefaultTimeProvider
    /**
     * Receives the server time once, when the channels load.
     */
    val currentTimeLive = MutableLiveData(0L)
    val programsState = MutableLiveData(LoadingState<List<TvProgram>>())
    /**
     * Used to look up the program on air of the playing channel; initChannelIdObserve and the
     * analytics handlers read from it.
     */
    val activeChannelIndexLiveProvider = LiveProgramProvider(this::timeProvider)
    /**
     * Fed with the programs of every loaded channel in prepareAndPlayResult and refreshed right
     * after.
     */
    val selectedChannelIndexLiveProvider = LiveProgramProvider(this::timeProvider)
    /**
     * This starts as null because currentChannel is still null at this point. It is set once the
     * channels have loaded (prepareAndPlayResult).
     */
    var currentChannelId: String? = currentChannel?.id
    /**
     * Starts true. onResume clears it and onStop sets it; while it is true, onResumePlayback stops
     * the player instead of playing.
     */
    var isStopped = true
    /**
     * Chooses which analytics event onChannelsLoadError sends. The carousel and grid handlers set
     * it, and a load with no current channel sets STARTUP.
     */
    private var playbackSource = ChannelPlaybackSource.STARTUP
    /**
     * Lazy, so the provider is only asked for an interactor when a code path with the feature
     * enabled touches it.
     */
    val creativeInteractor: CreativeInteractor by lazy { creativeInteractorProvider.get() }
    /**
     * The reporter is read through a lambda, so each use sees the player's current
     * additionalTrackingReporter.
     */
    val interactiveCreativeTracker: InteractiveCreativeTracker by lazy {
        InteractiveCreativeTracker { player.additionalTrackingReporter }
    }
    val channelsLive = MutableLiveData<List<TvChannel>>(emptyList())
    /**
     * switchMap maps each new channel list to a fresh LiveData of carousel items and drops the
     * source from the previous list.
     */
    val carouselLiveData: LiveData<List<CarouselItem>> =
        Transformations.switchMap(channelsLive, TvChannelsLiveDataMapper(this) as Function<List<TvChannel>, LiveData<List<CarouselItem>>>)
    val creativeState = MutableLiveData<CreativeState>()
    /** The iframe commands of the interactive creative; a reload posts the last one again. */
    val creativeCommands = MutableLiveData<InitResult>()
    /**
     * Its reloads stream is subscribed in init to post the last creative command again.
     */
    private val creativeReloader = CreativeReloader()
    /** The player position the fragment samples once a minute for the ads. */
    val playerAds = PlayerAds()
    /** The program on air of the playing channel, and its (now, next) pair. */
    val playingLiveProgram = MutableLiveData<TvProgram>()
    val liveProgramEpg = MutableLiveData<Pair<TvProgram, TvProgram?>>()
    /** Fires when the player view has to drop its error and retry: a refresh of the manifest. */
    val refreshManifestTrigger = SingleLiveEvent<Unit>()
    /**
     * Mirrors the player state: onPausePlayback sets it and onResumePlayback clears it.
     */
    var paused = false
    /**
     * Lazy, built from the shared analytics on first use.
     */
    val playerAnalytics by lazy { PlayerAnalytics(analytics.evgenAnalytics) }
    /** The subtitles track of the last onTracksChanged, which the subtitles menu selects from. */
    private var subtitlesTrack: Track? = null

    /**
     * Wraps the subtitles track so the menu gets it as one value.
     */
    class TrackTypes(val subtitles: Track?)

    /**
     * A snapshot of the latest subtitles track; it holds null until the first onTracksChanged.
     */
    fun trackTypes() = TrackTypes(subtitlesTrack)

    /**
     * Exposes the private reloader so callers can request a reload of the creative.
     */
    fun creativeReloader() = creativeReloader

    /** Live time is the timeline left edge plus the position within it. */
    fun getLiveTime(): Long = player.timelineLeftEdge + player.position

    /** Retry on the player's error: the channel's manifest is loaded anew and playback restarts. */
    fun onRefreshManifestClicked() {
        // The error is cleared first so the view drops it. With no current channel only the
        // invalidation is skipped, and the trigger and restart still run.
        playbackError.value = null
        currentChannel?.let { contentManifestRepository.invalidate(it.id) }
        refreshManifestTrigger.value = Unit
        restartPlayback()
    }

    /**
     * When the feature is on, creative events are observed on the UI scheduler and switchMapped,
     * so a new event cancels the state stream of the previous one. distinctUntilChanged drops
     * repeated states, and the position lambda computes the same live time as getLiveTime.
     */
    init {
        if (isInteractiveCreativesEnabled()) {
            val interactor = creativeInteractor
            val positionProvider = { player.timelineLeftEdge + player.position }
            load(
                interactor.events
                    .observeOn(interactor.schedulers.ui())
                    .switchMap(CreativeStateFunction(interactor, positionProvider, 0))
                    .distinctUntilChanged(),
                creativeState::postValue
            )
        }
        // A reload re-posts the last command only if one has been posted; while creativeCommands
        // is null nothing happens.
        disposables.add(creativeReloader.reloads.subscribe { creativeCommands.value?.let(creativeCommands::postValue) })
        // The updater holds its own disposable, so any earlier subscription is disposed before a
        // new one is stored; onCleared disposes it again.
        lastWatchedChannelUpdater.disposable.dispose()
        // A channel id is saved only after 1000 ms without a newer one. For example, switching A,
        // B and C within a second saves only C. distinctUntilChanged skips saving the same id
        // twice in a row, and switchMap drops a save that is still running when a newer id
        // arrives.
        lastWatchedChannelUpdater.disposable = lastWatchedChannelUpdater.channelIdSubject
            .debounce(1000L, TimeUnit.MILLISECONDS, lastWatchedChannelUpdater.schedulersProvider.computationScheduler())
            .distinctUntilChanged()
            .switchMap(LastWatchedChannelSaver(lastWatchedChannelUpdater))
            .subscribe()
    }

    companion object {
        /**
         * Passed to every player.prepare call in this class.
         */
        @JvmField val FROM_BLOCK_PARAMS: Map<String, String> = mapOf("from_block" to StrmFromBlock.TvPlayerScreen.value)

        /**
         * 12 hours, 43200 seconds, for both the backward and forward periods.
         */
        val PROGRAMS_BACKWARD_PERIOD_SECONDS = TimeUnit.HOURS.toSeconds(12)
        val PROGRAMS_FORWARD_PERIOD_SECONDS = TimeUnit.HOURS.toSeconds(12)

        // Errors after which the manifest is invalidated and playback restarted
        val RECOVERABLE_PLAYBACK_ERRORS: Set<KClass<out PlaybackException>> = setOf(
            PlaybackException.DrmThrowable.ErrorDrmUnknown::class,
            PlaybackException.DrmThrowable.ErrorAuthentication::class,
            PlaybackException.DrmThrowable.ErrorDrmNotSupported::class,
            PlaybackException.DrmThrowable.ErrorDrmUnsupportedScheme::class,
            PlaybackException.DrmThrowable.ErrorKeysExpired::class,
            PlaybackException.DrmThrowable.ErrorSession::class,

            PlaybackException.UnsupportedContentException.ErrorAudio::class,
            PlaybackException.UnsupportedContentException.ErrorParser::class,
            PlaybackException.UnsupportedContentException.ErrorVideo::class,

            PlaybackException.ErrorQueryingDecoders::class,
            PlaybackException.ErrorNoSecureDecoder::class,
            PlaybackException.ErrorNoDecoder::class,
            PlaybackException.ErrorInstantiatingDecoder::class,
            PlaybackException.ErrorSubtitleNoDecoder::class,
            PlaybackException.ErrorGeneric::class
        )
        /**
         * Matched by exact class like the recoverable set, so subclasses are not matched;
         * onPlaybackFailed posts no error for these.
         */
        val IGNORED_PLAYBACK_ERRORS = setOf(
            PlaybackException.DrmThrowable.ErrorDiagnosticNotFatal::class
        )
        /**
         * 6 hours, 21600 seconds, passed as an Int to each channel request made here.
         */
        val PROGRAMS_PERIOD_SECONDS = TimeUnit.HOURS.toSeconds(6)

        /**
         * The UI that started the current playback: STARTUP for the first load, CAROUSEL or GRID
         * for user switches.
         */
        private enum class ChannelPlaybackSource {
            STARTUP,
            CAROUSEL,
            GRID
        }
    }

    /**
     * The exception's exact class must be in the set; a subclass falls through to the base
     * handling. The recovery path reads currentChannel with !!, so it expects a channel to be
     * playing. DRM is released before the manifest is invalidated and playback restarts.
     */
    override fun onPlaybackError(playbackException: PlaybackException) {
        if (!isRecoveryDisabled &&
            playbackException::class in RECOVERABLE_PLAYBACK_ERRORS
        ) {
            releaseDrm()
            contentManifestRepository.invalidate(currentChannel!!.id)
            restartPlayback()
        } else {
            super.onPlaybackError(playbackException)
        }
    }

    /**
     * The subtitles track is kept for trackTypes and selectTrack. Variants are mapped to menu
     * items: only Disable variants carry their own availability flag, and every other variant
     * counts as available. postValue lets this run off the main thread.
     */
    override fun onTracksChanged(
        audioTrack: Track,
        subtitlesTrack: Track,
        videoTrack: Track,
    ) {
        this.subtitlesTrack = subtitlesTrack
        audioTracks.postValue(audioTrack.availableTrackVariants.map { trackVariant ->
            TrackItem(
                trackVariant.title,
                trackVariant.selected,
                (trackVariant as? TrackVariant.Disable)?.isAvailableForSelection ?: true,
            )
        })

        subtitleTracks.postValue(subtitlesTrack.availableTrackVariants.map { trackVariant ->
            TrackItem(
                trackVariant.title,
                trackVariant.selected,
                (trackVariant as? TrackVariant.Disable)?.isAvailableForSelection ?: true,
            )
        })
    }

    /**
     * Takes a fresh channel result and starts playback on the kept, initial, default or first
     * channel, in that order of preference.
     */
    private fun prepareAndPlayResult(result: TvChannelsResult) {
        // Reset on every load.
        loadCounter = -1
        // The server clock is built and installed before anything posts, so the shutter controller
        // and program providers that read timeProvider use server time from here on.
        val serverTimeProvider = ServerTimeProvider(
            result.serverTime.time,
            systemTimeProvider
        )
        timeProvider = serverTimeProvider
        currentTimeLive.postValue(serverTimeProvider.time)
        var initialChannel: TvChannel? = null
        // The first channel that matches decides: an explicit initialChannelId is matched by id,
        // and without one the result's default id is matched. If initialChannelId names no loaded
        // channel, initialChannel stays null and the first channel is used. Every channel's
        // manifest is prefetched, even after the match.
        for (channel in result.channels) {
            if (initialChannel == null) {
                initialChannel = if (initialChannelId != null && channel.id == initialChannelId ||
                    initialChannelId == null && result.defaultChannelId == channel.id
                ) {
                    channel
                } else {
                    null
                }
                isInitialChannelSelected = initialChannelId != null && channel.id == initialChannelId
            }
            contentManifestRepository.prefetch(null, channel.id, null, null, null)
        }
        selectedChannelIndexLiveProvider.updatePrograms(channelsToLivePrograms(result.channels))
        selectedChannelIndexLiveProvider.refreshCurrentPrograms()
        channelsState.postValue(LoadingState(result.channels))
        // A reload keeps the channel already being watched, and only a load with no current
        // channel is tagged STARTUP.
        val currentChannelForPlayback = currentChannel
        if (currentChannelForPlayback == null) {
            playbackSource =
                ChannelPlaybackSource.STARTUP
        }
        // first() throws NoSuchElementException when the result holds no channels and no channel
        // was picked earlier.
        val channel = currentChannelForPlayback ?: initialChannel ?: result.channels.first()
        selectedChannel = result
        currentChannel = channel
        currentChannelId = channel.id
        isChannelsLoading.postValue(false)
        channelsLive.postValue(result.channels)
        // Uses equals, so a kept channel from an older list gives -1 unless an equal channel is in
        // the new list.
        selectedChannelIndex = result.channels.indexOf(currentChannel)
        channelSwitchCount = 0
        // The same video session id is sent as both session parameters of both events.
        val videoSessionId = player.videoSessionId
        analytics.evgenAnalytics.trackSmartHubShowed(
            channel.name,
            channel.id,
            videoSessionId,
            videoSessionId,
            EvgenAnalytics.SmarthubOpenedBy.Timer
        )
        analytics.evgenAnalytics.showChannelControl(
            channel.name,
            channel.id,
            channel.programs.firstOrNull()?.id?.toString().orEmpty(),
            videoSessionId,
            videoSessionId,
            EvgenAnalytics.PlayerTVChannelesOpenedBy.Timer
        )
        // The player is stopped before the observers are added again and the new channel is
        // prepared.
        player.stop()
        playbackStatusLiveData.postValue(PlaybackStatus.PLAYING)
        player.addObserver(this)
        player.addObserver(playerController)
        player.addObserver(playerShutter)
        // Feeds the debounced pipeline from init that saves the last watched channel.
        lastWatchedChannelUpdater.channelIdSubject.onNext(currentChannel!!.id)
        // The program observer is rebound, and the ads loader is set by page id, before prepare
        // starts the stream.
        initChannelIdObserve(channel.id)
        val pageId = getAdsPageId(channel)
        ensureAdsStreamRequest(pageId)
        // C.TIME_UNSET passes no explicit start position.
        player.prepare(channel.id, C.TIME_UNSET, true, FROM_BLOCK_PARAMS)
        playerTracker.onPrepare(player.videoSessionId, "", channel.id)
    }

    /**
     * Clears both loading flags and posts a server-unavailable error, then reports by
     * playbackSource. STARTUP and CAROUSEL send a ChannelControl.ErrorRaised event, where missing
     * channel or program values become empty strings. GRID hands the throwable to the channel list
     * analytics.
     */
    private fun onChannelsLoadError(throwable: Throwable) {
        isLoading.postValue(false)
        isChannelsLoading.postValue(false)
        channelsError.postValue(
            ErrorState(
                resourceProvider.getString(R.string.error_server_unavailable_title),
                throwable = throwable
            )
        )
        when (playbackSource) {
            ChannelPlaybackSource.STARTUP, ChannelPlaybackSource.CAROUSEL -> {
                val channel = currentChannel
                val videoSessionId = player.videoSessionId
                val program = channel?.programs?.firstOrNull()
                val evgenAnalytics = analytics.evgenAnalytics
                val channelName = channel?.name ?: ""
                val channelId = channel?.id ?: ""
                val tvEventId = program?.id?.toString() ?: ""
                val errorType = getErrorType(throwable)
                val errorTitle = getErrorTitle(throwable)
                val errorMessage = getErrorMessage(throwable)
                val params = linkedMapOf<String, Any>("channelName" to channelName, "channelId" to channelId)
                params["tvEventId"] = tvEventId
                params["vsid"] = videoSessionId
                params["psid"] = videoSessionId
                params["errorType"] = errorType.eventValue
                params["errorTitle"] = errorTitle
                params["errorMessage"] = errorMessage
                params["requestId"] = ""
                // Meta version 1 with an empty interfaces map.
                params["_meta"] = evgenAnalytics.makeMeta(1, HashMap<String, Any>())
                evgenAnalytics.trackEvent("ChannelControl.ErrorRaised", params)
            }

            ChannelPlaybackSource.GRID -> analytics.trackErrorRaised(throwable)
        }
    }

    /**
     * Does nothing without a current channel. The program comes from the active provider, or else
     * from the first program on air by the current clock. The number of counted switches is
     * reported with it.
     */
    fun onChannelControlClosed() {
        val currentChannel = currentChannel ?: return
        var program = activeChannelIndexLiveProvider.liveDataForContent(currentChannel.id)?.value
            ?.let { liveProgramOf(it) }
        val videoSessionId = player.videoSessionId
        val selectedChannelsNum = channelSwitchCount
        val nowTime = timeProvider.time
        if (program == null) {
            program = currentChannel.programs.firstOrNull { isOnAir(it, nowTime) }
        }
        val evgenAnalytics = analytics.evgenAnalytics
        val params = linkedMapOf<String, Any>("channelName" to currentChannel.name, "channelId" to currentChannel.id)
        params["tvEventId"] = program?.id?.toString().orEmpty()
        params["vsid"] = videoSessionId
        params["psid"] = videoSessionId
        params["selectedChannelsNum"] = selectedChannelsNum.toString()
        params["_meta"] = evgenAnalytics.makeMeta(1, HashMap<String, Any>())
        evgenAnalytics.trackEvent("ChannelControl.Closed", params)
    }

    /**
     * For a different channel, reports which channel is being left and the target id, then counts
     * the switch only if more than 200 ms passed since the last counted one. Example:
     * lastSwitchTime 1000 and now 1150 is not counted and keeps 1000, while now 1250 counts and
     * stores 1250. switchChannel runs even for the same id, and then returns false.
     */
    fun onCarouselChannelSelected(channelId: String) {
        val selectedChannel = currentChannel
        if (selectedChannel?.id != channelId) {
            val switchedChannel = currentChannel
            if (switchedChannel != null) {
                val currentChannelProgram = activeChannelIndexLiveProvider.liveDataForContent(switchedChannel.id)?.value
                    ?.let { liveProgramOf(it) }
                    ?: switchedChannel.programs.firstOrNull { isOnAir(it, timeProvider.time) }
                val videoSessionId = player.videoSessionId
                val evgenAnalytics = analytics.evgenAnalytics
                val params = linkedMapOf<String, Any>(
                    "channelName" to switchedChannel.name,
                    "channelId" to switchedChannel.id
                )
                params["tvEventId"] = currentChannelProgram?.id?.toString().orEmpty()
                params["vsid"] = videoSessionId
                params["psid"] = videoSessionId
                params["targetChannelId"] = channelId
                params["_meta"] = evgenAnalytics.makeMeta(1, HashMap<String, Any>())
                evgenAnalytics.trackEvent("ChannelControl.ChannelPreview.Selected", params)
            }
            val timeNow = systemTimeProvider.currentTimeMillis()
            if (timeNow - lastSwitchTime > 200L) {
                channelSwitchCount++
                lastSwitchTime = timeNow
            }
        }
        playbackSource =
            ChannelPlaybackSource.CAROUSEL
        switchChannel(channelId, switchToTheSame = false)
    }

    /**
     * Remembers the selected category, restores the carousel to the full channelsState list and
     * switches. Only a successful switch with a known category sends the navigation impression,
     * with 1-based positions. Example: channel index 2 and category index 0 give cardPosition 3
     * and selectionPosition 1; a category missing from the list gives 0.
     */
    fun onGridChannelSelected(
        channelId: String,
    ) {
        previousCategory = selectedCategory.value
        val channelsList = channelsState.value?.data
        channelsLive.postValue(channelsList)
        playbackSource =
            ChannelPlaybackSource.GRID
        val switched = switchChannel(channelId, switchToTheSame = false)
        selectedChannelIndex = channelsList?.indexOf(currentChannel)
        if (switched) {
            val selectedChannel = currentChannel
            val category = previousCategory
            if (selectedChannel != null && category != null) {
                val categoryIndex = getCategoryPosition(category)
                val selectedChannelIndex = channelsState.value?.data?.indexOf(selectedChannel) ?: -1
                val liveProgram = activeChannelIndexLiveProvider.liveDataForContent(channelId)?.value
                    ?.let { liveProgramOf(it) }
                val nowTime = timeProvider.time
                val evgenAnalytics = analytics.evgenAnalytics
                val title = liveProgram?.title
                    ?: selectedChannel.programs.firstOrNull { isOnAir(it, nowTime) }?.title
                    ?: ""
                val params = linkedMapOf<String, Any>("eventType" to "impression", "eventSubtype" to "windowItem")
                params["page"] = "ChannelList"
                params["entityType"] = "channel_list_item"
                params["uuid"] = selectedChannel.id
                params["title"] = title
                params["uuidType"] = "tv"
                params["cardPosition"] = (selectedChannelIndex + 1).toString()
                params["windowId"] = "channel_list"
                params["selectionId"] = category.id.toString()
                params["selectionName"] = category.name
                params["selectionPosition"] = (categoryIndex + 1).toString()
                params["from"] = "channel_list_screen"
                params["to"] = "player_screen"
                val interfaces = HashMap<String, Any>()
                val windowItemInterface = HashMap<String, Any>()
                windowItemInterface["version"] = 3
                interfaces["Impression.WindowItem"] = windowItemInterface
                params["_meta"] = evgenAnalytics.makeMeta(1, interfaces)
                evgenAnalytics.trackEvent("ChannelList.Channel.Navigated", params)
            }
        }
        channelSwitchCount = -1
    }

    /**
     * Returns true only when a channel was found and prepared. switchToTheSame forces a reload of
     * the current channel and keeps the retry count, which the expired-signature path needs for
     * its cap. An unknown id still clears both errors and resets the creative before returning
     * false.
     */
    fun switchChannel(channelId: String, switchToTheSame: Boolean): Boolean {
        if (!switchToTheSame) {
            expiredSignatureRetries = 0
        }
        if (currentChannel?.id == channelId && !switchToTheSame) {
            return false
        }

        playbackError.postValue(null)
        manifestError.postValue(null)
        if (isInteractiveCreativesEnabled()) {
            creativeInteractor.events.onNext(CreativeInteractor.Event.Reset)
        }
        // Searched in the full loaded result, not in channelsLive, so a channel outside the
        // carousel's current list can still be played.
        val newActiveChannel = selectedChannel?.channels?.find { item ->
            item.id == channelId
        } ?: return false

        currentChannel = newActiveChannel
        // The index is taken in channelsLive; it is null when that list is null and -1 when the
        // channel is absent from it.
        selectedChannelIndex = channelsLive.value?.indexOf(currentChannel)
        isPlayAllowed = true
        playbackStatusLiveData.postValue(PlaybackStatus.PLAYING)
        // The same observer, ads and prepare sequence as prepareAndPlayResult, but without
        // stopping the player first.
        player.addObserver(this)
        player.addObserver(playerController)
        player.addObserver(playerShutter)
        initChannelIdObserve(currentChannel!!.id)
        val pageId = getAdsPageId(currentChannel)
        ensureAdsStreamRequest(pageId)
        player.prepare(currentChannel!!.id, C.TIME_UNSET, true, FROM_BLOCK_PARAMS)
        lastWatchedChannelUpdater.channelIdSubject.onNext(channelId)
        return true
    }

    @VisibleForTesting
    // Loads the channel categories, with [allCategory] put first.
    fun loadCategories(allCategory: TvCategory) {
        // The all category is prepended, so [news, sport] is posted as [all, news, sport].
        load(getTvCategoriesInteractor.getCategories().map { listOf(allCategory) + it }, categoriesLiveData::postValue)
    }

    /**
     * Returns -1 when the categories are not loaded or the category is not among them.
     */
    fun getCategoryPosition(category: TvCategory): Int =
        categoriesLiveData.value?.indexOf(category) ?: -1

    fun getAdsPageId(channel: TvChannel?): String? {
        // An advertisement with SDK data on the current program wins over one on the channel. The
        // result is null when neither has one, which clears the ads loader.
        val programCreative = currentProgram?.advertisements?.find { item ->
            item.sdkData != null
        }
        val channelCreative = channel?.advertisements?.find { item ->
            item.sdkData != null
        }

        // Example: a program whose advertisements have no SDK data and a channel ad with page id X
        // give X.
        return programCreative?.sdkData?.pageId ?: channelCreative?.sdkData?.pageId
    }

    /**
     * Reads the config on every call, so a change in the config source takes effect on the next
     * check.
     */
    fun isInteractiveCreativesEnabled(): Boolean =
        isEnabled(configProvider, InteractiveCreativesFeature)

    /**
     * The previous request is disposed first, so a slower answer for an earlier category cannot
     * overwrite channelsState. Errors go to the error consumer and each loaded result goes to the
     * loaded consumer before it is mapped into channelsState.
     */
    fun loadChannels(category: TvCategory?) {
        channelsDisposable.dispose()
        val channels = getTvChannelsInteractor.getChannels(
            category?.id,
            PROGRAMS_PERIOD_SECONDS.toInt(),
            false
        )
        channelsDisposable = loadInto(
            channels
                .doOnError(ChannelsErrorConsumer(this))
                .doOnNext(ChannelsLoadedConsumer(this))
                .map(ChannelsListMapper),
            channelsState
        )
    }

    /**
     * A preview is shown only if the channel is in channelsLive. When no program is on air, the
     * start-time string becomes "null". The preview is set with value, so it must be called on the
     * main thread. The manifest load runs doOnNext on success and ignores errors.
     */
    fun preloadChannel(contentId: String, infinitelyTry: Boolean, doOnNext: () -> Unit = {}) {
        val channel = channelsLive.value?.find { item ->
            item.id == contentId
        }
        if (channel != null) {
            val program = channel.programs.find { program ->
                isOnAir(program, timeProvider.time)
            }
            preloadingChannelInfo.value = ShutterState.Preview(
                program?.imageUrl,
                channel.logoUrl,
                program?.startTime?.time.toString()
            )
        }
        load(
            contentManifestRepository.loadManifest(contentId, infinitelyTry).map(ManifestResultMapper),
            { doOnNext() },
            {}
        )
    }

    /**
     * Clearing isStopped lets onResumePlayback play again.
     */
    override fun onResume() {
        super.onResume()
        isStopped = false
    }

    /**
     * The tracker start is reported after the base start.
     */
    override fun start() {
        super.start()
        playerTracker.onStart(player.videoSessionId)
    }

    /**
     * wasResumed is read before the base call runs. While stopped, the player is stopped and
     * nothing else changes. Otherwise the shutter is no longer required, and the tracker's resume
     * is reported only when wasResumed was false.
     */
    override fun onResumePlayback() {
        val previousPlay = !wasResumed
        super.onResumePlayback()
        paused = false
        if (isStopped) {
            player.stop()
            return
        }
        isPlayAllowed = false
        if (previousPlay) {
            playerTracker.onResume(player.videoSessionId, "", currentChannel?.id ?: "")
        }
    }

    /**
     * Keeps paused in step with the player.
     */
    override fun onPausePlayback() {
        super.onPausePlayback()
        paused = true
    }

    /**
     * Starts the creative of the playing channel on its first frame; switchChannel resets the
     * creative before each new channel.
     */
    override fun onFirstFrame() {
        super.onFirstFrame()
        if (isInteractiveCreativesEnabled()) {
            val activeChannelId = currentChannel?.id
            if (activeChannelId != null) {
                creativeInteractor.events.onNext(CreativeInteractor.Event.Start(activeChannelId))
            }
        }
    }

    /**
     * Marks the model stopped so a later resume stops the player instead of playing.
     */
    override fun onStop() {
        super.onStop()
        isStopped = true
        player.stop()
        playerTracker.onStop(player.videoSessionId)
    }

    /**
     * The shutter shows the current channel, or none before any has loaded.
     */
    override fun showShutter() {
        shutterController.show(currentChannel)
    }

    /**
     * Resets state for a fresh load: shows an empty shutter, clears all three errors and the retry
     * count, then loads every channel with no category filter. The stream is moved to the worker
     * scheduler before load handles it.
     */
    override fun prepareAndPlay() {
        isPrepared = false
        currentChannelId = currentChannel?.id
        isChannelsLoading.postValue(true)
        shutterController.show(null)
        playbackError.postValue(null)
        manifestError.postValue(null)
        channelsError.postValue(null)
        expiredSignatureRetries = 0
        load(
            getTvChannelsInteractor.getChannels(
                null,
                PROGRAMS_PERIOD_SECONDS.toInt(),
                initialChannelId == null
            ).observeOn(workThreadScheduler),
            ::prepareAndPlayResult,
            ::onChannelsLoadError
        )
    }

    fun trackPlaybackEnd() {
        // currentChannelId acts as a once-only guard. It is set when the channels load and cleared
        // here, so a back press followed by onCleared reports the end once.
        if (currentChannelId == null) return
        currentChannelId = null
        playerTracker.onEnd(player.videoSessionId, "", currentChannel?.id ?: "")
    }

    /**
     * A null state hides the shutter.
     */
    override fun hideShutter() {
        shutterController.state.postValue(null)
    }

    /**
     * The shutter is required only between a switch and the resume of playback.
     */
    override fun isShutterRequired(): Boolean = isPlayAllowed

    /**
     * Releases DRM, then builds the error text from the manifest exception and posts it to
     * manifestError through onError.
     */
    override fun onManifestError(error: ManifestLoadingException) {
        releaseDrm()
        onError(
            error,
            ErrorState(
                resourceProvider.getString(error.getTitle()),
                resourceProvider.getString(manifestErrorMessageRes(error)),
                error
            ),
            manifestError
        )
    }

    /**
     * onCleared calls trackPlaybackEnd again, but its guard reports the end only once.
     */
    override fun onBackPressed() {
        router?.back()
        trackPlaybackEnd()
    }

    /**
     * A CompositeException is unwrapped, with a frozen device token preferred over a required
     * auth. Both lead to the same authorization navigation with the current deep link, and it
     * returns true even when the router is null. Any other throwable returns false.
     */
    fun handleAuthError(
        value: Throwable,
    ): Boolean {
        val throwable = (value as? CompositeException)?.findReason() ?: value
        return when (throwable) {
            is DeviceTokenWasFrozenException -> {
                router?.navigateTo("AUTHORIZE", flags = 8388608, deepLink = initialDeepLinkProvider.getDeepLink())
                true
            }

            is AuthRequiredException -> {
                router?.navigateTo("AUTHORIZE", flags = 8388608, deepLink = initialDeepLinkProvider.getDeepLink())
                true
            }

            else -> false
        }
    }

    /**
     * The saver subscription is disposed and the forever-observer removed before the end is
     * tracked and the base cleanup runs.
     */
    override fun onCleared() {
        lastWatchedChannelUpdater.disposable.dispose()
        activeProgramLiveData?.removeObserver(observerCallback)
        trackPlaybackEnd()
        super.onCleared()
    }

    override fun onPlaybackFailed(e: PlaybackException) {
        // An expired stream signature is retried a few times by reloading the channel manifest
        if (e.message == "error: EXPIRED_SIGNATURE") {
            // Retry counts go 0→1→2→3; the fourth expired signature falls through to the error
            // handling. With no current channel it returns without posting an error.
            val retries = expiredSignatureRetries
            if (retries < 3) {
                expiredSignatureRetries = retries + 1
                val channelId = currentChannel?.id ?: return
                // The manifest is loaded with infinite retry, then the same channel is forced to
                // reload.
                preloadChannel(channelId, true) { switchChannel(channelId, true) }
                return
            }
        }
        // Connection errors with a negative response code show the server-unavailable title, and
        // other connection errors show the code in a template, such as 503. Any other error uses
        // its own message.
        if (e::class !in IGNORED_PLAYBACK_ERRORS) {
            val string = if (e is PlaybackException.ErrorConnection && e.responseCode < 0) {
                resourceProvider.getString(R.string.error_server_unavailable_title)
            } else if (e is PlaybackException.ErrorConnection) {
                resourceProvider.getString(
                    R.string.error_server_code_title_template,
                    e.responseCode
                )
            } else {
                e.getMessage(resourceProvider)
            }

            onError(
                e,
                ErrorState(string),
                playbackError
            )
        }
    }

    /**
     * A frozen token wins over a required auth; it returns null when neither is present, and
     * handleAuthError then checks the composite itself.
     */
    private fun CompositeException.findReason(): Throwable? =
        exceptions.firstOrNull { throwable ->
            throwable is DeviceTokenWasFrozenException
        } ?: exceptions.firstOrNull { throwable ->
            throwable is AuthRequiredException
        }

    /**
     * Logs every error. Auth-required classes go to navigation instead of the error state; other
     * errors set the shutter to Error and post the details to the given LiveData.
     */
    fun onError(
        error: Exception,
        errorDetails: ErrorState,
        stateLiveData: MutableLiveData<ErrorState>,
    ) {
        Timber.e(error)

        isLoading.postValue(false)
        if (error::class in BasePlayerViewModel.AUTH_REQUIRED_ERRORS) {
            handleAuthError(AuthRequiredException())
        } else {
            shutterController.state.postValue(ShutterState.Error)
            stateLiveData.postValue(errorDetails)
        }
    }

    /**
     * Picks the first variant whose title matches. It does nothing for a null track, an unknown
     * title or a variant that is already selected.
     */
    fun selectTrack(track: Track?, title: String?) {
        if (track == null) return
        val variant = track.availableTrackVariants.firstOrNull { it.title == title } ?: return
        if (variant != track.selectedTrackVariant) {
            track.selectTrack(variant)
        }
    }

    /**
     * Applies only when the page id changed and advertising is enabled. A null page id clears the
     * loader. If the holder has another type, nothing is set but adsPageId is still updated. The
     * same page id twice returns false the second time. While the flag is off, adsPageId stays
     * unchanged, so the page id is applied once the flag turns on.
     */
    fun ensureAdsStreamRequest(pageId: String?): Boolean {
        if (adsPageId != pageId && advertisingEnabledFlag()) {
            val loader = if (pageId == null) {
                null
            } else {
                val configuration = InstreamAdRequestConfiguration.Builder(pageId).build()
                YandexAdsLoader(yandexAdsLoaderProvider.context, configuration)
            }
            (player.adsLoaderHolder as? YandexAdsLoaderHolder)?.setAdsLoader(loader)
            adsPageId = pageId
            return true
        }
        return false
    }

    /**
     * Moves the forever-observer from the previous program LiveData to the one for contentId. When
     * the provider has none, no observer is attached and activeProgramLiveData becomes null.
     * onCleared removes the observer, since observeForever does not stop on its own.
     */
    fun initChannelIdObserve(contentId: String) {
        activeProgramLiveData?.removeObserver(observerCallback)
        val liveData = activeChannelIndexLiveProvider.liveDataForContent(contentId)
        activeProgramLiveData = liveData
        liveData?.observeForever(observerCallback)
    }
}
