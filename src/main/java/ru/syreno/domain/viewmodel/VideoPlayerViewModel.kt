/*
 * Configures the general video player. Every dependency goes to BaseVideoPlayerViewModel by name,
 * the view model keeps its own age-restriction holder, and finishing playback also navigates back.
 */
package ru.syreno.domain.viewmodel

import app.analytics.PlayerAnalytics
import androidx.lifecycle.MutableLiveData
import app.android.res.Navigator
import deeplink.IntentHolder
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import notification2.NotificationManager2
import ru.syreno.data.interactor.GetActiveUserSubprofileInteractor
import ru.syreno.domain.model.playerdata.VideoPlayerData
import com.google.android.exoplayer2.s_2
import ru.yandex.video.player.YandexPlayer
import ru.yandex.video.player.utils.ResourceProvider

/**
 * carrierPlaymarket reaches the base class as its isVideoInfoVisible argument. The named arguments
 * keep each value tied to its parameter whatever order the base constructor declares them in.
 */
class VideoPlayerViewModel(
    playerData: VideoPlayerData,
    player: YandexPlayer<s_2>,
    resourceProvider: ResourceProvider,
    carrierPlaymarket: Boolean,
    deviceType: String,
    getActiveUserSubprofileInteractor: GetActiveUserSubprofileInteractor,
    initialDeepLinkProvider: IntentHolder,
    playerTracker: PlayerAnalytics,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    workThreadScheduler: Scheduler = Schedulers.io(),
    navigator: Navigator? = null,
    notificationManager: NotificationManager2
) : BaseVideoPlayerViewModel(
    playerData = playerData,
    player = player,
    resourceProvider = resourceProvider,
    isVideoInfoVisible = carrierPlaymarket,
    deviceType = deviceType,
    getActiveUserSubprofileInteractor = getActiveUserSubprofileInteractor,
    initialDeepLinkProvider = initialDeepLinkProvider,
    playerTracker = playerTracker,
    mainThreadScheduler = mainThreadScheduler,
    workThreadScheduler = workThreadScheduler,
    navigator = navigator,
    notificationManager = notificationManager
) {

    /**
     * Overridden with a new MutableLiveData, so each instance has its own age-restriction holder.
     */
    override val ageRestrictionLiveData = MutableLiveData<Int>()

    override fun onPlaybackCompleted() {
        // The parent's completion handling runs first, then the screen closes by navigating back.
        // With no navigator, only the parent handling happens.
        super.onPlaybackCompleted()
        navigator?.back()
    }
}
