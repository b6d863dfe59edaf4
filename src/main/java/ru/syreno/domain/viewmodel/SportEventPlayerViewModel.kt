/*
 * Player view model for one sport event. prepareAndPlay first runs the base preparation and then
 * loads content metadata for the event's content id. When the metadata arrives, it publishes the
 * age restriction and prepares the player, giving live events C.TIME_UNSET as the start position
 * and other events null. If loading fails, the player is never prepared and an ErrorInfo with the
 * localized error title is posted to loadErrorLiveData instead. The live label comes from a flag
 * read once at construction.
 */
package ru.syreno.domain.viewmodel

import app.analytics.PlayerAnalytics
import androidx.annotation.CallSuper
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.s_2
import app.android.res.Navigator
import app.android.res.PlaybackRepository
import app.content.model.ContentMetadata
import deeplink.IntentHolder
import errors.getErrorTitle
import io.reactivex.Scheduler
import app.monitoring.qos.ReporterWrapper
import notification2.NotificationManager2
import purchase.ContentBonusLoader
import ru.syreno.data.interactor.GetActiveUserSubprofileInteractor
import ru.syreno.domain.model.SportInfo
import ru.syreno.domain.model.playerdata.SportPlayerData
import ru.syreno.domain.player.VideoPlaybackInfo
import ru.syreno.domain.player.strm.StrmFromBlock
import ru.syreno.domain.stat.TrailerStat
import ru.yandex.video.player.YandexPlayer
import ru.yandex.video.player.utils.ResourceProvider
import app.content4.ErrorInfo

class SportEventPlayerViewModel(
    data: SportPlayerData.Event,
    sportInfo: SportInfo.Event,
    player: YandexPlayer<s_2>,
    resourceProvider: ResourceProvider,
    videoPlaybackMonitoring: ReporterWrapper,
    info: VideoPlaybackInfo,
    contentManifestRepository: PlaybackRepository,
    filmPlayerErrorStat: TrailerStat,
    isVideoInfoVisible: Boolean,
    deviceType: String,
    interactor: GetActiveUserSubprofileInteractor,
    initialDeepLinkProvider: IntentHolder,
    playerTracker: PlayerAnalytics,
    getContentMetadataInteractor: ContentBonusLoader,
    mainThreadScheduler: Scheduler = hk.a_2.a(),
    workThreadScheduler: Scheduler = xk.a_2.c,
    navigator: Navigator? = null,
    notificationManager: NotificationManager2,
) : BaseSportPlayerViewModel<SportPlayerData.Event, SportInfo.Event>(
    playerData = data,
    sportInfo = sportInfo,
    player = player,
    resourceProvider = resourceProvider,
    videoPlaybackMonitoring = videoPlaybackMonitoring,
    videoPlaybackInfo = info,
    contentManifestRepository = contentManifestRepository,
    filmPlayerErrorStat = filmPlayerErrorStat,
    isVideoInfoVisible = isVideoInfoVisible,
    deviceType = deviceType,
    getActiveUserSubprofileInteractor = interactor,
    initialDeepLinkProvider = initialDeepLinkProvider,
    playerTracker = playerTracker,
    getContentMetadataInteractor = getContentMetadataInteractor,
    mainThreadScheduler = mainThreadScheduler,
    workThreadScheduler = workThreadScheduler,
    navigator = navigator,
    notificationManager = notificationManager
) {

    // Read once from the constructor's sportInfo. hasLiveLabel returns this stored value.
    val isLive = sportInfo.isLive

    /* region BaseSportPlayerViewModel */

    @CallSuper
    override fun prepareAndPlay() {
        super.prepareAndPlay()
        // Both callbacks run on the main thread scheduler. Playback starts only after metadata
        // succeeds, so the age restriction is posted before prepare is called.
        getContentMetadataInteractor(sportInfo.contentId)
            .observeOn(mainThreadScheduler)
            .loadWithCallbacks(
                { contentMetadata: ContentMetadata ->
                    ageRestrictionData.postValue(contentMetadata.restrictionAge)
                    // takeIf gives C.TIME_UNSET only when the event is live and null otherwise, so
                    // a recorded match passes null as its start position. The last argument tags
                    // the request with the sport player screen as its source block.
                    player.prepare(
                        contentId,
                        // unset start position for live events
                        C.TIME_UNSET.takeIf { sportInfo.isLive },
                        true,
                        mapOf(
                            "from_block" to StrmFromBlock.SportPlayerScreen.value
                        )
                    )
                },
                { e: Throwable ->
                    loadErrorLiveData.postValue(
                        ErrorInfo(
                            e.getErrorTitle(resourceProvider), null, null, 6
                        )
                    )
                })
    }

    // Returns the isLive flag stored at construction.
    override fun hasLiveLabel(): Boolean = isLive

    /* endregion */

}
