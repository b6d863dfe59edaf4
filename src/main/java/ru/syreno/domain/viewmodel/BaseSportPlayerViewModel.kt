/*
 * Provides a base player view model for sport content on top of the licensed-content player.
 * filmId and contentId both come from playerData.filmId, and the title and subtitle come from
 * sportInfo's name and comment. Sport playback has no seek bar, no next item in either direction
 * and no content URL, since trailerUrl is null. The screen closes when playback completes. Age
 * restriction is exposed read-only through ageRestrictionLiveData, backed by ageRestrictionData.
 */
package ru.syreno.domain.viewmodel

import app.analytics.PlayerAnalytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.exoplayer2.s_2
import app.android.res.Navigator
import app.android.res.PlaybackRepository
import deeplink.IntentHolder
import io.reactivex.Scheduler
import app.monitoring.qos.ReporterWrapper
import notification2.NotificationManager2
import purchase.ContentBonusLoader
import ru.syreno.data.interactor.GetActiveUserSubprofileInteractor
import ru.syreno.domain.model.SportInfo
import ru.syreno.domain.model.playerdata.PlayerData
import ru.syreno.domain.model.playerdata.SportPlayerData
import ru.syreno.domain.player.VideoPlaybackInfo
import ru.syreno.domain.stat.TrailerStat
import ru.yandex.video.player.YandexPlayer
import ru.yandex.video.player.utils.ResourceProvider

abstract class BaseSportPlayerViewModel<T : SportPlayerData, I : SportInfo>(
    playerData: T,
    val sportInfo: I,
    player: YandexPlayer<s_2>,
    resourceProvider: ResourceProvider,
    videoPlaybackMonitoring: ReporterWrapper,
    videoPlaybackInfo: VideoPlaybackInfo,
    contentManifestRepository: PlaybackRepository,
    filmPlayerErrorStat: TrailerStat,
    isVideoInfoVisible: Boolean,
    deviceType: String,
    getActiveUserSubprofileInteractor: GetActiveUserSubprofileInteractor,
    initialDeepLinkProvider: IntentHolder,
    playerTracker: PlayerAnalytics,
    val getContentMetadataInteractor: ContentBonusLoader,
    mainThreadScheduler: Scheduler,
    workThreadScheduler: Scheduler,
    navigator: Navigator?,
    notificationManager: NotificationManager2
) : BaseLicensedContentPlayerViewModel<T>(
    playerData,
    player,
    resourceProvider,
    videoPlaybackMonitoring,
    videoPlaybackInfo,
    contentManifestRepository,
    filmPlayerErrorStat,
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
     * filmId and contentId always return the same value.
     */
    override val filmId: String
        get() = playerData.filmId

    override val contentId: String
        get() = playerData.filmId

    override fun getSubtitle(): String? = sportInfo.comment

    override fun getTitle(): String? = sportInfo.name


    /**
     * Fixed to true, so shouldShowSportInfo is always true.
     */
    val isSportInfoEnabled: Boolean = true
    val shouldShowSportInfo: Boolean
        get() = isSportInfoEnabled

    val trailerUrl: String? = null

    /**
     * Always null here, because trailerUrl is initialised to null and never reassigned.
     */
    override fun getContentUrl(): String? = trailerUrl

    /**
     * The writable source; outside readers get it only as a read-only LiveData through the
     * override below.
     */
    val ageRestrictionData = MutableLiveData<Int>()
    /**
     * The age restriction that the sport models post from the content's metadata.
     */
    override val ageRestrictionLiveData: LiveData<Int>
        get() = ageRestrictionData

    override fun onPlaybackCompleted() {
        // Without a navigator, completion does nothing.
        navigator?.close()
    }

    /**
     * Returns null for both directions, so no next or previous item is offered.
     */
    override fun getNextPlayerData(forward: Boolean): PlayerData? = null

    override fun hasSeekBar(): Boolean = false
}
