/*
 * Runs a trailer in the shared content player. Each resetResumed() prepares the player with the
 * trailer's videoUrl, restarts the buffering timer and rearms a one-shot end report. The first
 * onResumePlayback() after that reports the start with its buffering time, and onPlaybackEnded()
 * or onCleared() sends the end report through endPlaybackTracking(). pendingSessionId and
 * prepareStartTime are the state these calls share. Completion closes the screen, and title,
 * subtitle, language, live label, captions and a next item are all switched off.
 */
package ru.syreno.domain.viewmodel

import androidx.annotation.CallSuper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.android.exoplayer2.s_2

import deeplink.IntentHolder as DeepLinkProvider

import app.monitoring.qos.ReporterWrapper as VideoPlaybackMonitoring

import app.android.res.Navigator

import notification2.NotificationManager2 as NotificationManager

import io.reactivex.Scheduler

import ru.syreno.data.interactor.GetActiveUserSubprofileInteractor
import ru.syreno.domain.model.playerdata.PlayerData
import ru.syreno.domain.model.playerdata.TrailerPlayerData
import ru.syreno.domain.player.VideoPlaybackInfo
import ru.syreno.domain.player.strm.StrmFromBlock
import ru.syreno.domain.stat.FilmCardStat as TrailerPlayerStat
import ru.yandex.video.data.dto.DefaultVideoData
import ru.yandex.video.player.YandexPlayer
import ru.yandex.video.player.utils.ResourceProvider

import app.analytics.PlayerAnalytics as PlayerTracker

/**
 * Базовая модель для плеера проигрывания видео исходя из ссылки.
 */
abstract class BaseTrailerContentPlayerViewModel<T : TrailerPlayerData>(
    playerData: T,
    player: YandexPlayer<s_2>,
    resourceProvider: ResourceProvider,
    videoPlaybackMonitoring: VideoPlaybackMonitoring,
    videoPlaybackInfo: VideoPlaybackInfo,
    private val trailerPlayerStat: TrailerPlayerStat,
    isVideoInfoVisible: Boolean,
    deviceType: String,
    getActiveUserSubprofileInteractor: GetActiveUserSubprofileInteractor,
    initialDeepLinkProvider: DeepLinkProvider,
    mainThreadScheduler: Scheduler,
    workThreadScheduler: Scheduler,
    navigator: Navigator?,
    playerTracker: PlayerTracker,
    notificationManager: NotificationManager
) : BaseContentPlayerViewModel<T>(
    playerData,
    player,
    resourceProvider,
    videoPlaybackMonitoring,
    videoPlaybackInfo,
    isVideoInfoVisible,
    deviceType,
    getActiveUserSubprofileInteractor,
    initialDeepLinkProvider,
    playerTracker,
    mainThreadScheduler,
    workThreadScheduler,
    navigator,
    notificationManager
) {
    /**
     * Kept as a field because the constructor parameter is not a property; its contentId and
     * streamUrl go into all three tracker calls.
     */
    private val playbackInfo = videoPlaybackInfo

    /**
     * One-shot guard for endPlaybackTracking(): non-null means the end report is still owed. It
     * starts as contentId and is rearmed in resetResumed(), so a null contentId means no end
     * report is ever sent.
     */
    private var pendingSessionId: String? = videoPlaybackInfo.contentId

    /**
     * Time of the latest prepare, used for buffer_time; e.g. prepare at 10000 ms and first resume
     * at 12500 ms gives buffer_time 2500.
     */
    private var prepareStartTime: Long = System.currentTimeMillis()

    fun endPlaybackTracking() {
        // Both onCleared() and onPlaybackEnded() call this; clearing the guard first makes the
        // second call a no-op.
        if (pendingSessionId != null) {
            pendingSessionId = null
            with(playbackInfo) {
                playerTracker.trackFilmAudioSelected(player.videoSessionId, player.videoSessionId, playerData.filmId, contentId, streamUrl, false)
            }
        }
    }

    @CallSuper
    override fun resetResumed() {
        super.resetResumed()
        pendingSessionId = playbackInfo.contentId
        trailerPlayerStat.reporter.reportEvent("A:TrailerPlayerPrebuffer", mapOf("film_id" to playerData.filmId))
        val data = DefaultVideoData(playerData.videoUrl)
        val extra = mapOf("from_block" to StrmFromBlock.TrailerScreen.value)
        resumed = false
        // Reset right before prepare() so buffer_time counts only the time since this prepare.
        prepareStartTime = System.currentTimeMillis()
        player.prepare(data, null, true, extra)
        with(playbackInfo) {
            playerTracker.trackFilmPlayerClosed(player.videoSessionId, player.videoSessionId, playerData.filmId, contentId, streamUrl, false)
        }
    }

    override fun onPlaybackCompleted() {
        // сразу завершаем проигрывание трейлера
        navigator?.back()
    }

    override fun hasSeekBar(): Boolean = true

    override fun onCleared() {
        endPlaybackTracking()
        super.onCleared()
    }

    override fun onPlaybackEnded() {
        endPlaybackTracking()
        super.onPlaybackEnded()
    }

    override fun hasLanguageAction(): Boolean = false

    override fun hasLiveLabel(): Boolean = false

    /**
     * Each read builds a new MutableLiveData holding the current ageRestriction, so an observer
     * sees the value at the moment of the read, not later changes.
     */
    override val ageRestrictionLiveData: LiveData<Int>
        get() = MutableLiveData(playerData.ageRestriction)

    override fun getTitle(): String? = null
    override fun getContentUrl(): String? = null

    @CallSuper
    override fun onResumePlayback() {
        // Read before the super call so it holds the state from before this resume; the start
        // event and trackFilmPlayerShowed fire only on the first resume.
        val notPlayed = !wasResumed
        super.onResumePlayback()

        if (notPlayed) {
            trailerPlayerStat.reporter.reportEvent(
                "A:TrailerVideoStart",
                mapOf("film_id" to playerData.filmId, "buffer_time" to (System.currentTimeMillis() - prepareStartTime))
            )
            with(playbackInfo) {
                playerTracker.trackFilmPlayerShowed(player.videoSessionId, player.videoSessionId, playerData.filmId, contentId, streamUrl, false)
            }
        }
    }

    @CallSuper
    override fun pause() {
        super.pause()
        // Reported on every pause, not only the first.
        trailerPlayerStat.reporter.reportEvent("A:TrailerPauseClick", mapOf("film_id" to playerData.filmId))
    }

    override fun getSubtitle(): String? = null

    override fun hasClosedCaptions(): Boolean = false

    override fun getNextPlayerData(isAutoPlay: Boolean): PlayerData? = null
}
