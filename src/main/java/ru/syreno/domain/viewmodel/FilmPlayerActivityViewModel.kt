/*
 * Loads the film player's data only after the active subprofile and the film's content metadata
 * have been fetched, then hands over to the base class's own content loading. A load error can
 * become a subscription dialog through the navigator. A subprofile change triggers a subscription
 * check for that subprofile. Most dependencies go straight to the base class; the metadata loader,
 * the subprofile interactor, the age-restriction source and the subscription checker are also kept
 * as properties here.
 */
package ru.syreno.domain.viewmodel

import androidx.annotation.WorkerThread
import app.android.res.Navigator
import app.android.res.PageSource
import app.android.res.PlaybackRepository
import app.android.res.SubprofileCheck
import app.content.model.ContentMetadata
import app.callbacks2.PlayerDataSource
import app.reporting.EventTracker
import app.util2.checkSubscription
import app.util2.showSubscriptionDialog
import io.reactivex.Scheduler
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import purchase.ContentBonusLoader
import purchase.ContentUserRatingRequest
import purchase.PurchaseLoader
import ru.syreno.data.interactor.GetActiveUserSubprofileInteractor
import ru.syreno.data.model.user.UserSubprofile
import ru.syreno.domain.interactor.GetContentDataInteractor
import storecheck.StoreAvailabilityChecker
import ui.selection2.ValueHolder
import user.UserSubscription
import io.reactivex.schedulers.Schedulers

class FilmPlayerActivityViewModel(
    getContentDataInteractor: GetContentDataInteractor,
    val getActiveUserSubprofileInteractor: GetActiveUserSubprofileInteractor,
    getUserSubscriptionInteractor: PurchaseLoader,
    getContentUserRatingInteractor: ContentUserRatingRequest,
    val getContentMetadataInteractor: ContentBonusLoader,
    val ageRestrictionChecker: PageSource,
    val userSubprofileSubscriptionChecker: SubprofileCheck,
    contentManifestRepository: PlaybackRepository,
    watchedContentIdPreference: ValueHolder<String?>,
    errorMetadata: EventTracker,
    inAppSettings: StoreAvailabilityChecker,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    workThreadScheduler: Scheduler = Schedulers.io(),
    navigator: Navigator? = null,
) : BaseFilmPlayerActivityViewModel(
    getContentDataInteractor,
    getActiveUserSubprofileInteractor,
    getUserSubscriptionInteractor,
    getContentUserRatingInteractor,
    contentManifestRepository,
    watchedContentIdPreference,
    errorMetadata,
    inAppSettings,
    mainThreadScheduler,
    workThreadScheduler,
    navigator
) {

    /**
     * Calls the base implementation of createContentObservable, not the override below, so the
     * chain cannot recurse into itself; the metadata argument is not used.
     */
    fun loadSuperContent(contentMetadata: ContentMetadata) = super.createContentObservable()

    /**
     * Chains three steps in order: the active subprofile, then metadata for playerData.filmId,
     * then the base content stream. Each flatMap discards the previous result, so the first two
     * steps act only as preconditions. If either of them emits nothing or fails, no player data is
     * emitted.
     */
    override fun createContentObservable(): Observable<PlayerDataSource> {
        return getActiveUserSubprofileInteractor()
            .flatMap { getContentMetadataInteractor(playerData.filmId) }
            .flatMap { contentMetadata ->
                loadSuperContent(contentMetadata)
            }
    }

    @WorkerThread
    override fun onLoadError(e: Throwable): Boolean {
        // Returns true only when a navigator exists and showSubscriptionDialog reports true for
        // this error; with no navigator the result is false.
        return navigator?.showSubscriptionDialog(e) == true
    }

    @WorkerThread
    override fun onSubprofileChanged(activeUserSubprofile: UserSubprofile, userSubscription: UserSubscription) {
        // Hands the subscription checker, the new subprofile and its subscription to
        // checkSubscription.
        checkSubscription(userSubprofileSubscriptionChecker, activeUserSubprofile, userSubscription)
    }

}
