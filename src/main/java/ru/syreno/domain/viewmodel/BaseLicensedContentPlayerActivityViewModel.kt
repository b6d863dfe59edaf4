/*
 * Prepares licensed content for the player activity in two steps. The subclass loads a license for
 * the current player data, and then the playback info for the license's label is loaded. Both
 * reach the subclass's buildPlayerData, which forms the player's data source.
 */
package ru.syreno.domain.viewmodel

import androidx.annotation.UiThread
import io.reactivex.Observable
import io.reactivex.Scheduler
import app.functions2.SwitchFunction
import purchase.PurchaseLoader
import app.content.Labeled
import app.callbacks2.PlayerDataSource
import app.reporting.EventTracker
import ru.syreno.data.interactor.GetActiveUserSubprofileInteractor
import ru.syreno.domain.model.playerdata.ContentPlayerData
import ru.syreno.domain.player.VideoPlaybackInfo
import ru.yandex.video.ott.data.dto.OttVideoData
import app.android.res.Navigator
import app.android.res.PlaybackRepository

/**
 * Base player view model that loads the content license before building the player data.
 */
abstract class BaseLicensedContentPlayerActivityViewModel
<PlayerDataType : ContentPlayerData, VideoLicense : Labeled>(
    getActiveUserSubprofileInteractor: GetActiveUserSubprofileInteractor,
    getUserSubscriptionInteractor: PurchaseLoader,
    val contentManifestRepository: PlaybackRepository,
    val errorMetadata: EventTracker,
    mainThreadScheduler: Scheduler,
    workThreadScheduler: Scheduler,
    navigator: Navigator?
) : BaseContentPlayerActivityViewModel<PlayerDataType>(
    getActiveUserSubprofileInteractor,
    getUserSubscriptionInteractor,
    mainThreadScheduler,
    workThreadScheduler,
    navigator
) {

    abstract fun loadLicense(contentPlayerData: PlayerDataType): Observable<VideoLicense>

    // Called once per loaded playback info, with the player data read when createContentObservable
    // ran.
    abstract fun buildPlayerData(
        contentPlayerData: PlayerDataType,
        contentLicense: VideoLicense,
        videoPlaybackInfo: VideoPlaybackInfo,
        videoData: OttVideoData
    ): PlayerDataSource

    @UiThread
    override fun createContentObservable(): Observable<PlayerDataSource> {
        // The playback info of the license's content is loaded and buildPlayerData gets it with
        // the loaded license.
        val data = playerData
        // flatMap starts one playback-info load per emitted license; an error from loadLicense
        // ends the stream before any playback info is requested.
        return loadLicense(data).flatMap { license ->
            contentManifestRepository.loadPlaybackInfo(license.label, false)
                .map { (info, videoData) -> buildPlayerData(data, license, info, videoData) }
        }
    }

}
