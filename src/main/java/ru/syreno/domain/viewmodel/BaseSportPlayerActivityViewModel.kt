/*
 * Provides a base player-activity view model for sport content. loadLicense fetches sport info
 * through the subclass's loadSportInfo and passes each emitted item to a DispatchingCallback built
 * for this model and the player data. buildPlayerData wraps the player data, info and playback
 * info into SportPlayerArgs. Subprofile changes are delegated to the subscription checker, and
 * load errors open a subscription dialog through the navigator.
 */
package ru.syreno.domain.viewmodel

import androidx.annotation.WorkerThread
import app.android.res.Navigator
import app.android.res.PlaybackRepository
import app.android.res.SubprofileCheck
import app.content.Labeled
import app.dispatch.DispatchingCallback
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.internal.functions.Functions
import app.callbacks2.PlayerDataSource as PlayerArgs
import app.callbacks2.SportPlayerArgs
import purchase.PurchaseLoader
import app.reporting.EventTracker
import ru.syreno.data.interactor.GetActiveUserSubprofileInteractor
import ru.syreno.data.model.user.UserSubprofile
import ru.syreno.domain.model.SportInfo
import ru.syreno.domain.model.playerdata.ContentPlayerData
import ru.syreno.domain.model.playerdata.SportPlayerData
import ru.syreno.domain.player.VideoPlaybackInfo
import ru.yandex.video.ott.data.dto.OttVideoData
import user.UserSubscription
import app.util2.checkSubscription
import app.util2.showSubscriptionDialog

abstract class BaseSportPlayerActivityViewModel<T : SportPlayerData, I : SportInfo>(
    getActiveUserSubprofileInteractor: GetActiveUserSubprofileInteractor,
    getUserSubscriptionInteractor: PurchaseLoader,
    val userSubprofileSubscriptionChecker: SubprofileCheck,
    contentManifestRepository: PlaybackRepository,
    errorMetadata: EventTracker,
    mainThreadScheduler: Scheduler,
    workThreadScheduler: Scheduler,
    navigator: Navigator?
) : BaseLicensedContentPlayerActivityViewModel<T, I>(
    getActiveUserSubprofileInteractor,
    getUserSubscriptionInteractor,
    contentManifestRepository,
    errorMetadata,
    mainThreadScheduler,
    workThreadScheduler,
    navigator
) {

    abstract fun loadSportInfo(playerData: T): Observable<I>

    @WorkerThread
    override fun onSubprofileChanged(subprofile: UserSubprofile, proposition: UserSubscription) {
        // Called on a worker thread, per the annotation; the subprofile and its subscription are
        // passed on unchanged.
        userSubprofileSubscriptionChecker.checkSubscription(subprofile, proposition)
    }

    @WorkerThread
    override fun onLoadError(e: Throwable) = navigator?.showSubscriptionDialog(e) ?: false

    /**
     * The returned stream still emits the sport info; the callback only observes each item as it
     * passes.
     */
    override fun loadLicense(playerData: T): Observable<I> {
        return loadSportInfo(playerData)
            .doOnNext(DispatchingCallback(this, playerData = playerData))
    }

    /**
     * The casts are to the type parameters' own upper bounds, so they cannot fail; ottVideoData
     * does not reach SportPlayerArgs.
     */
    override fun buildPlayerData(
        playerData: T,
        info: I,
        videoPlaybackInfo: VideoPlaybackInfo,
        ottVideoData: OttVideoData
    ): PlayerArgs = SportPlayerArgs(
        playerData as SportPlayerData,
        info as SportInfo,
        videoPlaybackInfo
    )
}
