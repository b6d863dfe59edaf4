/*
 * Plays editorial (non-live) sport videos through BaseSportPlayerViewModel. On prepareAndPlay it
 * runs the base preparation and then fetches content metadata on the work scheduler. Once the
 * metadata arrives it publishes the age restriction and prepares the player with the content id.
 * If the fetch fails, it publishes an error built from the throwable.
 */
package ru.syreno.domain.viewmodel

import androidx.annotation.CallSuper

import app.analytics.PlayerAnalytics as PlayerTracker

import com.google.android.exoplayer2.s_2

import io.reactivex.Scheduler

import purchase.ContentBonusLoader as GetContentMetadataInteractor

import app.android.res.PlaybackRepository as ContentManifestRepository
import app.android.res.Navigator

import app.monitoring.qos.ReporterWrapper as VideoPlaybackMonitoring

import app.content.model.ContentMetadata

import notification2.NotificationManager2 as NotificationManager

import ru.syreno.data.interactor.GetActiveUserSubprofileInteractor
import ru.syreno.domain.model.SportInfo
import ru.syreno.domain.model.playerdata.SportPlayerData
import ru.syreno.domain.player.VideoPlaybackInfo
import ru.syreno.domain.player.strm.StrmFromBlock
import ru.syreno.domain.stat.TrailerStat as FilmPlayerErrorStat
import ru.yandex.video.player.YandexPlayer
import ru.yandex.video.player.utils.ResourceProvider

import errors.getErrorTitle

import app.content4.ErrorInfo

import deeplink.IntentHolder

/**
 * All constructor arguments are passed straight to the base class; the class only narrows the
 * generic types to the Editorial player data and info.
 */
class SportEditorialPlayerViewModel(
    playerData: SportPlayerData.Editorial,
    info: SportInfo.Editorial,
    player: YandexPlayer<s_2>,
    resourceProvider: ResourceProvider,
    videoPlaybackMonitoring: VideoPlaybackMonitoring,
    playbackInfo: VideoPlaybackInfo,
    contentManifestRepository: ContentManifestRepository,
    filmPlayerErrorStat: FilmPlayerErrorStat,
    pipAvailable: Boolean,
    deviceType: String,
    getActiveUserSubprofileInteractor: GetActiveUserSubprofileInteractor,
    initialDeepLinkProvider: IntentHolder,
    playerTracker: PlayerTracker,
    getContentMetadataInteractor: GetContentMetadataInteractor,
    mainThreadScheduler: Scheduler = hk.a_2.a(),
    workThreadScheduler: Scheduler = xk.a_2.c,
    navigator: Navigator? = null,
    notificationManager: NotificationManager
) : BaseSportPlayerViewModel<SportPlayerData.Editorial, SportInfo.Editorial>(
    playerData,
    info,
    player,
    resourceProvider,
    videoPlaybackMonitoring,
    playbackInfo,
    contentManifestRepository,
    filmPlayerErrorStat,
    pipAvailable,
    deviceType,
    getActiveUserSubprofileInteractor,
    initialDeepLinkProvider,
    playerTracker,
    getContentMetadataInteractor,
    mainThreadScheduler,
    workThreadScheduler,
    navigator,
    notificationManager
) {

    /**
     * Editorial content is never shown with a live label.
     */
    override fun hasLiveLabel(): Boolean = false

    @CallSuper
    override fun prepareAndPlay() {
        // Base preparation runs first, before the metadata request starts.
        super.prepareAndPlay()

        // Loads the content metadata first, then starts playback of the editorial stream
        load(
            getContentMetadataInteractor(sportInfo.contentId).subscribeOn(workThreadScheduler),
            { metadata: ContentMetadata ->
                ageRestrictionData.postValue(metadata.restrictionAge)
                // The player is prepared only after the metadata succeeds, so a metadata failure
                // means playback never starts. from_block is tagged with the sport player screen
                // value.
                player.prepare(
                    contentId,
                    null,
                    true,
                    mapOf("from_block" to StrmFromBlock.SportPlayerScreen.value)
                )
            },
            { e: Throwable ->
                loadErrorLiveData.postValue(ErrorInfo(e.getErrorTitle(resourceProvider), null, null, 6))
            }
        )
    }

    companion object {

        /**
         * This zero constant lives on the companion and is not referenced by the code in this
         * class.
         */
        const val DEFAULT_INDEX = 0
    }
}
