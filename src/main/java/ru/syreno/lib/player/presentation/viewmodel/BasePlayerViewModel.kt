/*
 * Turns YandexPlayer callbacks and lifecycle events into LiveData values that a screen observes,
 * using postValue so callbacks on any thread can report. ON_START registers this object,
 * playerController and the controller's extra listeners as player observers and posts PLAYING.
 * ON_PAUSE and ON_STOP pause through the controller's eventSink, and ON_STOP also detaches the
 * extra listeners. The flags resumed, released and contentReady are shared between these callbacks
 * and the restriction and playback conditions, which report them. Playback errors are split by
 * cause into the onManifestError and onPlaybackFailed hooks, which subclasses fill in along with
 * prepareAndPlay.
 */
package ru.syreno.lib.player.presentation.viewmodel

import android.os.Build
import androidx.annotation.CallSuper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.exoplayer2.s_2
import app.content4.ErrorInfo
import kotlin.reflect.KClass
import logging.Logger
import playback.AgeRestrictionController as AgeRestrictionStrategy
import playback.AgeRestrictionObserver
import playback.PlaybackCondition
import playback.PlayerLoadingObserver
import player.listener.ExoPlayerObserver
import player.listener.PlayerCallback
import ru.syreno.lib.player.data.model.PlaybackStatus
import ru.syreno.lib.player.domain.viewmodel.BaseViewModel
import ru.syreno.lib.player.strategy.DefaultSubtitleStrategy
import ru.yandex.video.data.Ad
import ru.yandex.video.data.exception.ManifestLoadingException
import ru.yandex.video.player.PlaybackException
import ru.yandex.video.player.PlayerObserver
import ru.yandex.video.player.YandexPlayer
import ru.yandex.video.player.tracks.Track
import ru.yandex.video.player.utils.ResourceProvider
import state.ErrorState
import io.reactivex.Scheduler

@Suppress("WeakerAccess")
abstract class BasePlayerViewModel(
    val player: YandexPlayer<s_2>,
    val resourceProvider: ResourceProvider,
    mainThreadScheduler: Scheduler,
    workThreadScheduler: Scheduler
) : BaseViewModel(
    mainThreadScheduler,
    workThreadScheduler
), PlayerObserver<s_2>, LifecycleObserver, PlayerCallback, PlaybackCondition,
    AgeRestrictionStrategy.RestrictionCondition, AgeRestrictionStrategy.RestrictionListener,
    DefaultSubtitleStrategy.SubtitleListener, PlayerLoadingObserver.LoadingListener,
    AgeRestrictionObserver.RestrictionCallbacks, AgeRestrictionObserver.RestrictionState {

    /**
     * Must be assigned before any lifecycle callback, setMuted or onCleared runs, because each
     * reads it and an unassigned lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var playerController: ExoPlayerObserver

    /**
     * True from onLoadingStarted and false from onLoadingStopped.
     */
    val playingLiveData = MutableLiveData<Boolean>()
    val loadErrorLiveData = MutableLiveData<ErrorInfo>()
    val playbackErrorLiveData = MutableLiveData<ErrorInfo>()
    val videoSizeLiveData = MutableLiveData<Pair<Int, Int>>()
    val readyPlayerLiveData = MutableLiveData<s_2>()
    val playbackStatusLiveData = MutableLiveData<PlaybackStatus>()
    /**
     * Null when the current cues carry no text.
     */
    val subtitleLiveData = MutableLiveData<String?>()
    /**
     * Carries the age restriction flag from onRestrictionChanged, not the loading events.
     */
    val loadingLiveData = MutableLiveData<Boolean>()

    /**
     * Set by releasePlayer and never cleared here; once set, start no longer registers observers.
     */
    var released = false

    /**
     * Set by onResumePlayback and cleared by resetResumed, releasePlayer and stopPlayback;
     * isRestrictionActive reports it. wasResumed stays true once set, and contentReady is only
     * cleared here (onLoadingStopped), which makes isEnabled false.
     */
    var resumed = false
    var wasResumed = false
    var contentReady = false

    /**
     * Set once the first playback of a prepare is ready; subclasses clear it when they prepare anew.
     */
    var isPrepared = false

    /**
     * When set, subclasses report playback errors instead of recovering from them.
     */
    var isRecoveryDisabled = false

    val playbackError = MutableLiveData<ErrorState>()
    val manifestError = MutableLiveData<ErrorState>()

    /**
     * Loads the content and starts it; subclasses that know their content override this.
     */
    open fun prepareAndPlay() {}

    open fun onBackPressed() {}

    /**
     * Stopping the player ends its media and DRM sessions, so the next prepare opens new ones.
     */
    fun releaseDrm() {
        player.stop()
    }

    /**
     * Stops first so prepareAndPlay starts from a stopped player; with the empty base
     * prepareAndPlay, a restart only stops.
     */
    fun restartPlayback() {
        player.stop()
        prepareAndPlay()
    }

    override fun isEnabled(): Boolean = contentReady
    override fun isRestrictionActive(): Boolean = resumed

    /** AgeRestrictionObserver's names for the same restriction state and its changes. */
    override fun isAgeRestricted(): Boolean = isRestrictionActive()

    /**
     * onRestricted posts true and onResumed posts false to loadingLiveData.
     */
    override fun onRestricted() = onRestrictionChanged(true)

    override fun onResumed() = onRestrictionChanged(false)

    override fun onLoadingStarted() {
        playingLiveData.postValue(true)
    }

    override fun onLoadingStopped() {
        playingLiveData.postValue(false)
        contentReady = false
    }

    /**
     * Does nothing when the controller has no pauseResumeHandler; otherwise it stores the flag as
     * timerCompleted and has the handler re-evaluate the restriction.
     */
    fun setMuted(state: Boolean) {
        playerController.pauseResumeHandler?.run {
            timerCompleted = state
            updateRestriction()
        }
    }

    /**
     * Disposes subscriptions before releasing the player, then releases the handler's tracker if
     * there is one.
     */
    override fun onCleared() {
        disposables.dispose()
        releasePlayer()
        playerController.pauseResumeHandler?.tracker?.release()
    }

    @CallSuper
    open fun resetResumed() {
        resumed = false
    }

    /**
     * Clears resumed and sets released before release, so a later ON_START skips re-registration.
     * On API 23 and above a throwing release still reaches the observer removal below; on older
     * APIs the exception propagates and skips it.
     */
    fun releasePlayer() {
        resumed = false
        released = true
        // On API 23 and above a failing release is only logged
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                player.release()
            } catch (e: Throwable) {
                Logger.error(e)
            }
        } else {
            player.release()
        }
        player.removeObserver(this)
        player.removeObserver(playerController)
    }

    /**
     * Goes through resetResumed, so a subclass override of it also runs here.
     */
    fun setPlayingStatus() {
        playbackStatusLiveData.postValue(PlaybackStatus.PLAYING)
        resetResumed()
    }

    /**
     * Unlike releasePlayer it leaves released false, so the next ON_START registers the observers
     * again and posts PLAYING.
     */
    fun stopPlayback() {
        playbackStatusLiveData.postValue(PlaybackStatus.STOPPED)
        resumed = false
        player.stop()
        player.removeObserver(this)
        player.removeObserver(playerController)
    }

    open fun onManifestError(exception: ManifestLoadingException) {}

    open fun onPlaybackFailed(exception: PlaybackException) {}

    open fun onPlaybackCompleted() {}

    override fun onPlayerReady(player: s_2) {
        readyPlayerLiveData.postValue(player)
    }

    override fun onRestrictionChanged(restricted: Boolean) {
        loadingLiveData.postValue(restricted)
    }

    override fun showSubtitle(mergedText: String?) {
        subtitleLiveData.postValue(mergedText)
    }

    override fun onVideoSizeReceived(pair: Pair<Int, Int>) {
        videoSizeLiveData.postValue(pair)
    }

    /**
     * Pauses the controller's player, which need not be the player passed to the constructor.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        playerController.eventSink.pause(playerController.player)
    }

    override fun onPlaybackEnded() {
        playbackStatusLiveData.postValue(PlaybackStatus.ENDED)
        onPlaybackCompleted()
    }

    /**
     * A PlaybackException caused by a ManifestLoadingException goes to onManifestError with that
     * cause; any other cause, including null, goes to onPlaybackFailed with the whole exception.
     */
    override fun onPlaybackError(playbackException: PlaybackException) {
        when (val throwable = playbackException.cause) {
            is ManifestLoadingException -> onManifestError(throwable)
            else -> onPlaybackFailed(playbackException)
        }
    }

    /**
     * Makes isRestrictionActive and isAgeRestricted true until the next reset.
     */
    override fun onResumePlayback() {
        resumed = true
        wasResumed = true
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    open fun onResume() {
        playerController.eventSink.resume(playerController.player)
    }

    /**
     * Detaches only the extra listeners; this object and playerController stay registered until
     * releasePlayer or stopPlayback.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    open fun onStop() {
        playerController.eventSink.pause(playerController.player)
        for (playerObserver in playerController.extraListeners) {
            playerController.player.removeObserver(playerObserver)
        }
    }

    /**
     * Runs on every ON_START, so each start adds the observers again, including this object and
     * playerController.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    open fun start() {
        if (!released) {
            player.addObserver(this)
            player.addObserver(playerController)
            for (playerObserver in playerController.extraListeners) {
                playerController.player.addObserver(playerObserver)
            }
            setPlayingStatus()
        }
    }

    /**
     * These overrides pass straight to the interface defaults; only onReadyForFirstPlayback adds
     * behaviour.
     */
    override fun onLoadingStart() {
        super.onLoadingStart();
    }

    override fun onLoadingFinished() {
        super.onLoadingFinished();
    }

    override fun onPausePlayback() {
        super.onPausePlayback();
    }

    override fun onPlaybackProgress(position: Long) {
        super.onPlaybackProgress(position);
    }

    override fun onPlaybackSpeedChanged(speed: Float, flag: Boolean) {
        super.onPlaybackSpeedChanged(speed, flag);
    }

    override fun onVideoSizeChanged(width: Int, height: Int) {
        super.onVideoSizeChanged(width, height);
    }

    /**
     * Sets isPrepared before delegating, so the flag is already true while the default handler
     * runs.
     */
    override fun onReadyForFirstPlayback() {
        isPrepared = true
        super.onReadyForFirstPlayback();
    }

    override fun onFirstFrame() {
        super.onFirstFrame();
    }

    override fun onStopPlayback() {
        super.onStopPlayback();
    }

    override fun onWillPlayWhenReadyChanged(playWhenReady: Boolean) {
        super.onWillPlayWhenReadyChanged(playWhenReady);
    }

    override fun onHidedPlayerReady(hidedPlayer: s_2) {
        super.onHidedPlayerReady(hidedPlayer);
    }

    override fun onSeek(oldPosition: Long, newPosition: Long) {
        super.onSeek(oldPosition, newPosition);
    }

    override fun onContentDurationChanged(duration: Long) {
        super.onContentDurationChanged(duration);
    }

    override fun onTimelineLeftEdgeChanged(leftEdge: Long) {
        super.onTimelineLeftEdgeChanged(leftEdge);
    }

    override fun onBufferSizeChanged(bufferSize: Long) {
        super.onBufferSizeChanged(bufferSize);
    }

    override fun onAdListChanged(list: List<Ad>) {
        super.onAdListChanged(list);
    }

    override fun onAdPodStart(ad: Ad, index: Int) {
        super.onAdPodStart(ad, index);
    }

    override fun onAdStart(ad: Ad) {
        super.onAdStart(ad);
    }

    override fun onAdEnd() {
        super.onAdEnd();
    }

    override fun onAdPodEnd() {
        super.onAdPodEnd();
    }

    override fun onTracksChanged(videoTrack: Track, audioTrack: Track, subtitleTrack: Track) {
        super.onTracksChanged(videoTrack, audioTrack, subtitleTrack);
    }

    companion object {

        val fatalExceptionTypes: Set<KClass<out Exception>> = setOf(
            ManifestLoadingException.Forbidden::class,
            PlaybackException.ErrorLicenseViolation::class
        )

        // Errors that mean the user has to sign in again
        val AUTH_REQUIRED_ERRORS: Set<KClass<out Exception>> = setOf(
            PlaybackException.ErrorConnection.Unauthorized::class
        )
    }
}
