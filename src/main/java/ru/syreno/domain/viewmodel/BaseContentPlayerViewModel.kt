/*
 * Tracks buffering for quality monitoring by reporting each loading phase to a BufferingReporter
 * as an initial, seek or in-play stage. onSeek and onPlaybackProgress set flags that
 * onLoadingStart reads to pick the stage and its start position, and onLoadingFinished closes the
 * open stage. resetResumed creates the reporter from videoPlaybackInfo, and stage calls made while
 * monitoringSession is still null are silently skipped.
 */
package ru.syreno.domain.viewmodel

import app.analytics.PlayerAnalytics
import androidx.annotation.CallSuper
import com.google.android.exoplayer2.s_2
import app.android.res.Navigator
import deeplink.IntentHolder
import io.reactivex.Scheduler
import app.monitoring.qos.BufferingListener
import app.monitoring.qos.BufferingReporter
import app.monitoring.qos.ReporterWrapper
import notification2.NotificationManager2
import ru.syreno.data.interactor.GetActiveUserSubprofileInteractor
import ru.syreno.data.monitoring.BufferingStage
import ru.syreno.domain.model.playerdata.ContentPlayerData
import ru.syreno.domain.model.playerdata.FilmPlayerData
import ru.syreno.domain.player.VideoPlaybackInfo
import ru.yandex.video.player.YandexPlayer
import ru.yandex.video.player.utils.ResourceProvider
import java.util.concurrent.TimeUnit

abstract class BaseContentPlayerViewModel<T : ContentPlayerData>(
    playerData: T,
    player: YandexPlayer<s_2>,
    resourceProvider: ResourceProvider,
    videoPlaybackMonitoring: ReporterWrapper,
    videoPlaybackInfo: VideoPlaybackInfo,
    isVideoInfoVisible: Boolean,
    deviceType: String,
    getActiveUserSubprofileInteractor: GetActiveUserSubprofileInteractor,
    initialDeepLinkProvider: IntentHolder,
    playerTracker: PlayerAnalytics,
    mainThreadScheduler: Scheduler,
    workThreadScheduler: Scheduler,
    navigator: Navigator?,
    notificationManager: NotificationManager2
) : LeanbackBasePlayerViewModel<T>(
    playerData, player, resourceProvider,
    isVideoInfoVisible, deviceType,
    getActiveUserSubprofileInteractor,
    initialDeepLinkProvider, playerTracker, mainThreadScheduler,
    workThreadScheduler, navigator, notificationManager
) {
    val videoPlaybackMonitoring: ReporterWrapper = videoPlaybackMonitoring
    val videoPlaybackInfo: VideoPlaybackInfo = videoPlaybackInfo

    /**
     * Set by the first progress callback and never cleared here, so every later buffering that is
     * not a seek counts as PLAY.
     */
    var hasProgressed = false

    /**
     * A one-shot flag: onSeek sets it, and the next onLoadingStart consumes it.
     */
    var isSeeking = false

    var monitoringSession: BufferingListener? = null

    @CallSuper
    override fun resetResumed() {
        resumed = false
        // The session is created only once, so later calls keep the existing reporter and its ids.
        if (monitoringSession == null) {
            val contentId = videoPlaybackInfo.contentId
            val kpFilmId = videoPlaybackInfo.kpFilmId
            val streamUrl = videoPlaybackInfo.streamUrl
            val sessionId = videoPlaybackInfo.sessionId
            monitoringSession = BufferingReporter(videoPlaybackMonitoring.reporter, contentId, kpFilmId, streamUrl, sessionId)
        }
    }

    @CallSuper
    override fun onLoadingStart() {
        super.onLoadingStart()
        val stage: BufferingStage
        val position: Long
        // The seek check comes first, so a seek made before any progress is reported as SEEK, not
        // INIT.
        if (isSeeking) {
            isSeeking = false
            stage = BufferingStage.SEEK
            position = player.getPosition()
        } else if (!hasProgressed) {
            stage = BufferingStage.INIT
            // An INIT stage starts at the film's override position, given in seconds and converted
            // to milliseconds (90 becomes 90000 ms), or at 0 when there is no override or the data
            // is not FilmPlayerData.
            val filmPlayerData = playerData as? FilmPlayerData
            val startPosition = filmPlayerData?.overrideWatchProgressPosition
            position = if (startPosition != null) {
                TimeUnit.SECONDS.toMillis(startPosition.toLong())
            } else {
                0L
            }
        } else {
            stage = BufferingStage.PLAY
            position = player.getPosition()
        }

        monitoringSession?.onStageStarted(stage, position)
    }

    override fun onLoadingFinished() {
        // Posts false to playingLiveData, then ends the stage that onLoadingStart opened.
        playingLiveData.postValue(false)
        monitoringSession?.onStageEnded()
    }

    @CallSuper
    override fun onPlaybackProgress(progress: Long) {
        hasProgressed = true
    }

    @CallSuper
    override fun onSeek(fromPosition: Long, toPosition: Long) {
        isSeeking = true
    }
}
