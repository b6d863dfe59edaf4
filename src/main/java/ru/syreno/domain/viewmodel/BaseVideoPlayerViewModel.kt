/*
 * Plays a plain video link in the leanback player and exposes the state of playback as a paused
 * flag. resetResumed() prepares the player with videoUrl, onResumePlayback() clears the flag, and
 * completion sets it. The seek bar is on, while title, subtitle, URL, language, live label,
 * captions and a next item are all switched off.
 */
package ru.syreno.domain.viewmodel

import androidx.annotation.CallSuper
import androidx.lifecycle.MutableLiveData

import com.google.android.exoplayer2.s_2

import deeplink.IntentHolder as DeepLinkProvider

import app.android.res.Navigator

import notification2.NotificationManager2 as NotificationManager

import io.reactivex.Scheduler

import ru.syreno.data.interactor.GetActiveUserSubprofileInteractor
import ru.syreno.domain.model.playerdata.PlayerData
import ru.syreno.domain.model.playerdata.VideoPlayerData
import ru.yandex.video.data.dto.DefaultVideoData
import ru.yandex.video.player.YandexPlayer
import ru.yandex.video.player.utils.ResourceProvider

import app.analytics.PlayerAnalytics as PlayerTracker

/**
 * Базовая модель для плеера проигрывания видео исходя из ссылки.
 */
abstract class BaseVideoPlayerViewModel(
    playerData: VideoPlayerData,
    player: YandexPlayer<s_2>,
    resourceProvider: ResourceProvider,
    isVideoInfoVisible: Boolean,
    deviceType: String,
    getActiveUserSubprofileInteractor: GetActiveUserSubprofileInteractor,
    initialDeepLinkProvider: DeepLinkProvider,
    playerTracker: PlayerTracker,
    mainThreadScheduler: Scheduler,
    workThreadScheduler: Scheduler,
    navigator: Navigator?,
    notificationManager: NotificationManager
) : LeanbackBasePlayerViewModel<VideoPlayerData>(
    playerData,
    player,
    resourceProvider,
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
     * Set with postValue, so it can be updated from any thread; it has no value until the first
     * resume or completion.
     */
    val isPausedLiveData: MutableLiveData<Boolean> = MutableLiveData()

    override fun hasSeekBar(): Boolean = true

    override fun hasLanguageAction(): Boolean = false

    override fun hasLiveLabel(): Boolean = false

    override fun getTitle(): String? = null

    override fun getContentUrl(): String? = null

    override fun getSubtitle(): String? = null

    @CallSuper
    override fun resetResumed() {
        resumed = false
        // With a null videoUrl the player is not prepared and only resumed is reset.
        playerData.videoUrl?.let {
            val data = DefaultVideoData(it)
            resumed = false
            player.prepare(data, null, true, null)
        }
    }

    override fun onPlaybackCompleted() {
        isPausedLiveData.postValue(true)
    }

    /**
     * Here a subprofile check only marks playback as paused through onPlaybackCompleted().
     */
    override fun checkSubprofileStatus() {
        onPlaybackCompleted()
    }

    override fun onResumePlayback() {
        super.onResumePlayback()
        isPausedLiveData.postValue(false)
    }

    override fun hasClosedCaptions() = false

    override fun getNextPlayerData(isAutoPlay: Boolean): PlayerData? = null
}
