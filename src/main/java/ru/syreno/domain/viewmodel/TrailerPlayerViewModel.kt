/*
 * Supplies the trailer player's header texts from TrailerPlayerData.General. Playback, statistics,
 * monitoring and deep-link handling are left to BaseTrailerContentPlayerViewModel, which receives
 * every constructor argument. The three overrides are plain lookups with no state of their own.
 */
package ru.syreno.domain.viewmodel

import app.analytics.PlayerAnalytics
import com.google.android.exoplayer2.s_2
import app.android.res.Navigator
import deeplink.IntentHolder
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.monitoring.qos.ReporterWrapper
import notification2.NotificationManager2
import ru.syreno.data.interactor.GetActiveUserSubprofileInteractor
import ru.syreno.domain.model.playerdata.TrailerPlayerData
import ru.syreno.domain.player.VideoPlaybackInfo
import ru.syreno.domain.stat.FilmCardStat
import ru.syreno.zeasn.tv.R
import ru.yandex.video.player.YandexPlayer
import ru.yandex.video.player.utils.ResourceProvider

/**
 * navigator has a default but is followed by playerTracker and notificationManager, which have
 * none. A caller relying on the scheduler or navigator defaults must therefore pass the last two
 * by name.
 */
class TrailerPlayerViewModel(
    playerData: TrailerPlayerData.General,
    player: YandexPlayer<s_2>,
    resourceProvider: ResourceProvider,
    videoPlaybackMonitoring: ReporterWrapper,
    videoPlaybackInfo: VideoPlaybackInfo,
    trailerPlayerStat: FilmCardStat,
    carrierPlaymarket: Boolean,
    deviceType: String,
    getActiveUserSubprofileInteractor: GetActiveUserSubprofileInteractor,
    initialDeepLinkProvider: IntentHolder,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    workThreadScheduler: Scheduler = Schedulers.io(),
    navigator: Navigator? = null,
    playerTracker: PlayerAnalytics,
    notificationManager: NotificationManager2
) : BaseTrailerContentPlayerViewModel<TrailerPlayerData.General>(
    playerData,
    player,
    resourceProvider,
    videoPlaybackMonitoring,
    videoPlaybackInfo,
    trailerPlayerStat,
    carrierPlaymarket,
    deviceType,
    getActiveUserSubprofileInteractor,
    initialDeepLinkProvider,
    mainThreadScheduler,
    workThreadScheduler,
    navigator,
    playerTracker,
    notificationManager,
) {

    override fun getTitle(): String? {
        // May be null when the trailer data carries no title.
        return playerData.title
    }

    override fun getSubtitle(): String {
        // Always the localized trailer label, resolved from the string resource on each call and
        // not taken from the data.
        return resourceProvider.getString(R.string.trailer)
    }

    override fun getContentUrl(): String? {
        // Returns the title logo URL from the trailer data, or null if it has none.
        return playerData.titleLogoUrl
    }
}
