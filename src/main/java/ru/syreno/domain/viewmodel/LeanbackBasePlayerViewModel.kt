/*
 * Base view model for TV playback screens. It connects a player to PlayerControls, so control
 * calls become player queries, analytics events and navigation. Player callbacks (tracks changed,
 * manifest or playback errors, playback ended) arrive through overrides and leave as LiveData
 * posts that the UI observes. Errors pass through handleError, which sends fatal types to the
 * authorization route and all others to the caller's error LiveData. When playback ends, the
 * subprofile check asks the subclass for the next item through getNextPlayerData, then either
 * opens that item or completes playback.
 */
package ru.syreno.domain.viewmodel

import androidx.annotation.CallSuper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.analytics.PlayerAnalytics
import callbacks.SubprofileStatusErrorConsumer
import com.google.android.exoplayer2.s_2
import player2.PlayerControls
import deeplink.IntentHolder
import app.content4.ErrorInfo
import io.reactivex.exceptions.CompositeException
import io.reactivex.internal.functions.Functions
import app.livedata.ValueTrackingLiveData
import logging.Logger
import ru.yandex.video.data.exception.getMessage as getErrorMessageRes
import app.android.res.Navigator
import notification2.NotificationManager2
import app.analytics.params.NestedIntMapWriter
import app.analytics.params.OrientationModeParams
import player.ui.state.SkipState
import player.ui.state.TrackState
import player.ui.state.TrailerControlsState
import player.ui.state.WatchNextState
import ru.syreno.analytics.evgen.EvgenAnalytics
import ru.syreno.data.exception.AuthRequiredException
import ru.syreno.data.exception.DeviceTokenWasFrozenException
import ru.syreno.data.interactor.GetActiveUserSubprofileInteractor
import ru.syreno.data.model.deepdive.DeepdiveMusicMarkupItemModel
import ru.syreno.domain.model.PlayerSettings
import ru.syreno.domain.model.playerdata.PlayerData
import ru.syreno.domain.model.playerdata.PlayerTrailerViewAction
import ru.syreno.domain.model.playerdata.PlayerWatchNextAction
import ru.syreno.domain.model.playerdata.PreviousDestination
import ru.syreno.domain.model.playerdata.VideoPlayerData
import ru.syreno.domain.notification.Notification
import ru.syreno.lib.player.data.model.PlaybackStatus
import ru.syreno.lib.player.presentation.viewmodel.BasePlayerViewModel
import ru.syreno.zeasn.tv.R
import ru.yandex.video.data.exception.ManifestLoadingException
import ru.yandex.video.data.exception.getTitle
import ru.yandex.video.player.PlaybackException
import ru.yandex.video.player.YandexPlayer
import ru.yandex.video.player.getMessage
import ru.yandex.video.player.tracks.Track
import ru.yandex.video.player.tracks.TrackVariant
import ru.yandex.video.player.utils.ResourceProvider
import io.reactivex.Scheduler
import app.content.TrackVariantItem

/**
 * T fixes the concrete PlayerData kept in playerData. The player, resource provider and both
 * schedulers pass straight to BasePlayerViewModel.
 */
abstract class LeanbackBasePlayerViewModel<T: PlayerData>(
    val playerData: T,
    player: YandexPlayer<s_2>,
    resourceProvider: ResourceProvider,
    val isVideoInfoVisible: Boolean,
    val deviceType: String,
    private val getActiveUserSubprofileInteractor: GetActiveUserSubprofileInteractor,
    private val initialDeepLinkProvider: IntentHolder,
    val playerTracker: PlayerAnalytics,
    mainThreadScheduler: Scheduler,
    workThreadScheduler: Scheduler,
    var navigator: Navigator?,
    protected val notificationManager: NotificationManager2,
) : BasePlayerViewModel(player, resourceProvider, mainThreadScheduler, workThreadScheduler), PlayerControls {

    companion object {
        const val INITIAL_STATE = 0

        /**
         * Called for each value the subprofile check emits; the pair's second element is the next
         * item, or null. A non-null item opens the content screen, tagged with its previous
         * destination. Null ends playback through onPlaybackCompleted. Either way the playing flag
         * is cleared afterwards.
         */
        @JvmStatic fun onPlayDataReceived(viewModel: LeanbackBasePlayerViewModel<*>, pair: Pair<*, *>) {
            val videoPlayerData = pair.second as PlayerData?
            videoPlayerData?.let {
                viewModel.navigator?.navigate(
                    "PLAY_CONTENT",
                    args = *arrayOf<Any>(it, PreviousDestination.LEANBACK_BASE_PLAYER_VIEW_MODEL_CHECK_SUBPROFILE_STATUS)
                )
            } ?: viewModel.onPlaybackCompleted()

            viewModel.playingLiveData.postValue(false)
        }
    }

    /**
     * Track whose settings screen showTrackSettings last opened; it is set even when there is no
     * navigator.
     */
    var selectedTrack: Track? = null
    /**
     * Latest audio and subtitle tracks from onTracksChanged, read by trackState; both stay null
     * until the first track change.
     */
    var audioTrack: Track? = null
    var subtitleTrack: Track? = null

    class TrackSelection(val audioTrack: Track?, val subtitleTrack: Track?)

    fun trackState() = TrackSelection(audioTrack, subtitleTrack)

    val audioTracksLiveData = MutableLiveData<List<TrackVariantItem>>()
    val subtitlesLiveData = MutableLiveData<List<TrackVariantItem>>()
    val contentRelay: ValueTrackingLiveData<Unit> = ValueTrackingLiveData()

    val deepdiveMusicRelay = ValueTrackingLiveData<DeepdiveMusicMarkupItemModel>()

    /**
     * UI states start at their idle or hidden values, so observers get a defined state before any
     * subclass posts.
     */
    val musicDeepdiveState = MutableLiveData<TrackState>(TrackState.Idle.INSTANCE)
    val skipState = MutableLiveData<SkipState>(SkipState.Hidden.INSTANCE)
    val viewState = MutableLiveData<WatchNextState>(WatchNextState.Hidden.INSTANCE)
    val controlsState = MutableLiveData<TrailerControlsState>(TrailerControlsState())
    val notifications: LiveData<Notification> = notificationManager.notifications
    /**
     * No value is set in this class; subclasses override it to publish a value.
     */
    open val ageRestrictionLiveData: LiveData<Int> = MutableLiveData()

    /**
     * Exposes the playback status as its enum ordinal, so the int values follow the declaration
     * order of PlaybackStatus.
     */
    override fun getPlaybackState(): LiveData<Int> = Transformations.map(playbackStatusLiveData) { it.ordinal }

    override fun prepare() = prepareAndPlay()

    override fun reset() = stopPlayback()

    open fun isBackBlocked(): Boolean = false

    open fun canSkipIntro(): Boolean = false

    abstract fun hasClosedCaptions(): Boolean

    abstract fun hasLanguageAction(): Boolean

    abstract fun hasSeekBar(): Boolean

    abstract fun hasLiveLabel(): Boolean

    open fun onErrorDialogShown(errorInfo: ErrorInfo) { }

    fun onRefreshManifestClicked() = restartPlayback()

    fun onRefreshPlayerClicked() = restartPlayback()

    open fun onMusicDeepdiveButtonClick() { }

    open fun onMusicDeepdiveButtonShown() { }

    open fun onMusicDeepdiveHintShown() { }

    open fun onMusicDeepdiveNotificationShown() { }

    open fun onSkipButtonShown() { }

    open fun onTrailerViewAction(action: PlayerTrailerViewAction) { }

    open fun onWatchNextAction(action: PlayerWatchNextAction) { }

    /**
     * Logs the error, clears the playing flag, then routes by the exception's exact runtime class.
     * A class listed in fatalExceptionTypes is treated as a missing authorization; any other posts
     * errorInfo to the given LiveData. Subclasses of a listed class do not match, because the
     * lookup compares KClass values.
     */
    fun handleError(e: Exception, errorInfo: ErrorInfo, livaData: MutableLiveData<ErrorInfo>) {
        Logger.e(e)
        playingLiveData.postValue(false)
        if (fatalExceptionTypes.contains(e.javaClass.kotlin)) {
            handleAuthError(AuthRequiredException())
        } else {
            livaData.postValue(errorInfo)
        }
    }

    /**
     * Title and message both come from resource ids derived from the exception and resolved
     * through the resource provider; the result goes to the load-error LiveData.
     */
    override fun onManifestError(e: ManifestLoadingException) {
        val resourceId = e.getTitle()
        handleError(e, ErrorInfo(resourceProvider.getString(resourceId), resourceProvider.getString(e.getErrorMessageRes()), e), loadErrorLiveData)
    }

    override fun onPlaybackFailed(e: PlaybackException) {
        // Connection errors get a title from the response code: a negative code gives the
        // server-unavailable title, while a code such as 503 is formatted into the code template.
        // Other failures use the exception's own message.
        val messageRes = if (e is PlaybackException.ErrorConnection) {
            if (e.responseCode < 0) {
                resourceProvider.getString(R.string.error_server_unavailable_title)
            } else {
                resourceProvider.getString(R.string.error_server_code_title_template, e.responseCode)
            }
        } else {
            e.getMessage(resourceProvider)
        }

        handleError(e, ErrorInfo(messageRes, null, null, 6), playbackErrorLiveData)
    }

    /**
     * Does nothing when track is null or no available variant has exactly this title. Choosing the
     * variant that is already selected is skipped too, so the player only switches on a real
     * change.
     */
    fun selectTrackByTitle(track: Track?, title: String?) {
        val oldVariant: TrackVariant? = track?.selectedTrackVariant
        val selectedTrackVariant = track?.availableTrackVariants?.find {
            it.title == title
        } ?: return

        if (selectedTrackVariant != oldVariant) {
            track.selectTrack(selectedTrackVariant)
        }
    }

    /**
     * Logs a rewind-button event. The params hold orientation and remote mode, the same video
     * session id under both vsid and psid, source, type and a _meta entry built from a nested
     * version map. Play and pause build the same set without type.
     */
    fun onStepSeek() {
        val tracker = playerTracker
        val sessionId = player.videoSessionId
        val rewindType = EvgenAnalytics.RewindType.RewindButton
        val analytics = tracker.analytics
        val orientation = EvgenAnalytics.Orientation.Horizontal
        val remoteMode = EvgenAnalytics.RemoteMode.Disabled
        val source = EvgenAnalytics.PlayerSourceControl.MainScreen
        val params = LinkedHashMap<String, Any>()
        OrientationModeParams.putOrientationMode(orientation, params, "orientation", remoteMode, "remoteMode")
        params["vsid"] = sessionId
        params["psid"] = sessionId
        params["source"] = source.eventValue
        params["type"] = rewindType.eventValue
        val meta = HashMap<String, Any>()
        val generalMeta = HashMap<String, Any>()
        NestedIntMapWriter.putNestedIntMap(1, generalMeta, "version", meta, "Player.General", generalMeta)
        params["_meta"] = analytics.makeMeta(2, meta)
        analytics.trackEvent("Player.RewindControl.Activated", params)
    }

    /**
     * Marks playback as active, then asks for the active subprofile; each emission is paired with
     * the next item and handed to onPlayDataReceived. Errors go to SubprofileStatusErrorConsumer,
     * and the empty onError handler in subscribe keeps RxJava from raising an unhandled-error
     * failure. The subscription is kept in disposables.
     */
    open fun checkSubprofileStatus() {
        playingLiveData.postValue(true)
        getActiveUserSubprofileInteractor()
            .map { it to getNextPlayerData(true) }
            .doOnNext { pair -> onPlayDataReceived(this, pair) }
            .doOnError(SubprofileStatusErrorConsumer(this))
            .subscribe({}, {}).also { disposables.add(it) }
    }

    /**
     * Returns true for an authorization problem after routing to the authorize screen with the
     * initial deep-link intent. It returns true even when navigator is null and nothing is opened.
     */
    open fun handleAuthError(throwable: Throwable): Boolean {
        @Suppress("NAME_SHADOWING") var throwable = throwable

        // Prefer a frozen device token over a plain auth requirement among the wrapped exceptions
        val composite = throwable as? CompositeException
        // For a composite holding an IOException, an AuthRequiredException and a
        // DeviceTokenWasFrozenException, the frozen token is picked. A composite holding neither
        // stays as it is and falls through to false.
        if (composite != null) {
            (composite.exceptions.find { it is DeviceTokenWasFrozenException }
                ?: composite.exceptions.find { it is AuthRequiredException })
                ?.let {
                    throwable = it
                }
        }

        val isHandled = when (throwable) {
            is DeviceTokenWasFrozenException -> {
                navigator?.navigate("AUTHORIZE", flags = 8388608, intent = initialDeepLinkProvider.intent)
                true
            }
            is AuthRequiredException -> {
                navigator?.navigate("AUTHORIZE", flags = 8388608, intent = initialDeepLinkProvider.intent)
                true
            }
            else -> false
        }

        return isHandled
    }

    /**
     * Asks the subclass for the following item and only checks that it exists; the item is
     * computed again when it is opened.
     */
    fun hasNextVideo(): Boolean = getNextPlayerData(true) != null

    abstract fun getNextPlayerData(next: Boolean): PlayerData?

    open fun openNextVideoInternal(next: Boolean) {
        // The player is released before the content screen opens. When there is no item in the
        // requested direction, nothing is released or opened.
        val nextPlayerData = getNextPlayerData(next)

        nextPlayerData?.let {
            releasePlayer()
            navigator?.navigate(
                "PLAY_CONTENT",
                args = *arrayOf<Any>(it, PreviousDestination.LEANBACK_BASE_PLAYER_VIEW_MODEL_PLAY_NEXT_VIDEO)
            )
        }
    }

    override fun getBufferedPosition(): Long =
        player.bufferedPosition

    override fun getDuration(): Long =
        player.contentDuration

    override fun getPosition(): Long =
        player.position

    override fun isPlaying(): Boolean =
        player.isPlaying

    override fun skipNext() = openNextVideoInternal(true)

    override fun skipPrevious() = openNextVideoInternal(false)

    /**
     * Tells the ads listener that a seek ended, passing both the main and hidden player, then logs
     * a play-control event with the parameter set described at onStepSeek.
     */
    override fun play() {
        val components = playerController
        components.adsListener.onSeekEnd(components.player, components.hiddenPlayer)
        val tracker = playerTracker
        val sessionId = player.videoSessionId
        val analytics = tracker.analytics
        val orientation = EvgenAnalytics.Orientation.Horizontal
        val remoteMode = EvgenAnalytics.RemoteMode.Disabled
        val source = EvgenAnalytics.PlayerSourceControl.MainScreen
        val params = LinkedHashMap<String, Any>()
        OrientationModeParams.putOrientationMode(orientation, params, "orientation", remoteMode, "remoteMode")
        params["vsid"] = sessionId
        params["psid"] = sessionId
        params["source"] = source.eventValue
        val meta = HashMap<String, Any>()
        val generalMeta = HashMap<String, Any>()
        NestedIntMapWriter.putNestedIntMap(1, generalMeta, "version", meta, "Player.General", generalMeta)
        params["_meta"] = analytics.makeMeta(2, meta)
        analytics.trackEvent("Player.PlayControl.Activated", params)
    }

    /**
     * Tells the ads listener that a seek started and the event sink that playback paused, then
     * logs a pause-control event.
     */
    override fun pause() {
        val components = playerController
        components.adsListener.onSeekStart(components.player)
        components.eventSink.pause(components.player)
        val tracker = playerTracker
        val sessionId = player.videoSessionId
        val analytics = tracker.analytics
        val orientation = EvgenAnalytics.Orientation.Horizontal
        val remoteMode = EvgenAnalytics.RemoteMode.Disabled
        val source = EvgenAnalytics.PlayerSourceControl.MainScreen
        val params = LinkedHashMap<String, Any>()
        OrientationModeParams.putOrientationMode(orientation, params, "orientation", remoteMode, "remoteMode")
        params["vsid"] = sessionId
        params["psid"] = sessionId
        params["source"] = source.eventValue
        val meta = HashMap<String, Any>()
        val generalMeta = HashMap<String, Any>()
        NestedIntMapWriter.putNestedIntMap(1, generalMeta, "version", meta, "Player.General", generalMeta)
        params["_meta"] = analytics.makeMeta(2, meta)
        analytics.trackEvent("Player.PauseControl.Activated", params)
    }

    override fun seekTo(position: Long) {
        // Content is marked ready before the player call.
        contentReady = true
        player.seekTo(position)
    }

    /**
     * Stores the track, then opens the settings screen with the variant titles as options and the
     * selected variant's index. indexOfFirst gives -1 when no variant is selected, which falls
     * back to 0; an index of 0 stays 0.
     */
    fun showTrackSettings(track: Track, isAudioTrack: Boolean) {
        selectedTrack = track

        navigator?.let {
            val options = track.availableTrackVariants
                .map { trackVariant -> trackVariant.title }

            val selectedAudioTrackIndex = track.availableTrackVariants.indexOfFirst { it.selected }
                .takeIf { it > 0 } ?: 0

            it.navigate(
                "PLAYER_SETTINGS",
                args = *arrayOf<Any>(
                    PlayerSettings(
                        header = if (isAudioTrack) resourceProvider.getString(R.string.audio_tracks) else resourceProvider.getString(R.string.subtitles_tracks),
                        settings = options,
                        selectedIndex = selectedAudioTrackIndex
                    )
                )
            )
        }
    }

    /**
     * Publishes each variant as an item with its title and selection state. Only Disable variants
     * carry their own availability flag; all other variants count as available. The tracks are
     * stored between the two posts.
     */
    override fun onTracksChanged(audioTrack: Track, subtitlesTrack: Track, videoTrack: Track) {
        super.onTracksChanged(audioTrack, subtitlesTrack, videoTrack)

        audioTracksLiveData.postValue(audioTrack.availableTrackVariants
            .map { TrackVariantItem(it.title, it.selected, (it as? TrackVariant.Disable)?.isAvailableForSelection ?: true) })
        this.audioTrack = audioTrack
        this.subtitleTrack = subtitlesTrack

        subtitlesLiveData.postValue(subtitlesTrack.availableTrackVariants
            .map { TrackVariantItem(it.title, it.selected, (it as? TrackVariant.Disable)?.isAvailableForSelection ?: true) })
    }

    override fun start() {
        super.start()
        // The session id is reported after the base start completes.
        playerTracker.trackPlayerShowed(player.videoSessionId)
    }

    override fun stop() {
        stopPlayback()
    }

    override fun release() {
        releasePlayer()
    }

    /**
     * Posts ENDED first, then runs the subprofile check, which opens the next item or completes
     * playback. Overrides must call super to keep that chain.
     */
    @CallSuper
    override fun onPlaybackEnded() {
        playbackStatusLiveData.postValue(PlaybackStatus.ENDED)
        checkSubprofileStatus()
    }

    override fun onStop() {
        super.onStop()
        // Closing is reported after the base onStop.
        playerTracker.trackPlayerClosed(player.videoSessionId)
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the notification manager whose stream notifications exposes, after the base
        // cleanup.
        notificationManager.release()
    }
}
