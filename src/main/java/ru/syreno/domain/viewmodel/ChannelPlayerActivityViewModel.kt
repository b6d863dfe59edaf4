/*
 * Hands every loader, repository and tracker to BaseChannelPlayerActivityViewModel and adds two
 * hooks. When the active subprofile changes, it runs the injected subprofile subscription check.
 * When loading fails, it lets the navigator decide whether a subscription dialog takes the error.
 * Both hooks are annotated for the worker thread.
 */
package ru.syreno.domain.viewmodel

import androidx.annotation.WorkerThread
import app.android.res.Navigator
import app.android.res.PlaybackRepository
import app.android.res.SubprofileCheck
import purchase.ContentBonusLoader
import purchase.PlayerDataFetcher
import purchase.PurchaseLoader
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.reporting.EventTracker
import ru.syreno.data.interactor.GetActiveUserSubprofileInteractor
import ru.syreno.data.model.user.UserSubprofile
import user.UserSubscription
import app.util2.checkSubscription
import app.util2.showSubscriptionDialog

class ChannelPlayerActivityViewModel(
    getContentMetadataInteractor: ContentBonusLoader,
    getStartTvChannelInteractor: PlayerDataFetcher,
    getActiveUserSubprofileInteractor: GetActiveUserSubprofileInteractor,
    getUserSubscriptionInteractor: PurchaseLoader,
    private val userSubprofileSubscriptionChecker: SubprofileCheck,
    contentManifestRepository: PlaybackRepository,
    errorMetadata: EventTracker,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    workThreadScheduler: Scheduler = Schedulers.io(),
    navigator: Navigator? = null
) : BaseChannelPlayerActivityViewModel(
    getContentMetadataInteractor,
    getStartTvChannelInteractor,
    getActiveUserSubprofileInteractor,
    getUserSubscriptionInteractor,
    contentManifestRepository,
    errorMetadata,
    mainThreadScheduler,
    workThreadScheduler,
    navigator
) {
    /**
     * Forwards the new subprofile and the user's current subscription to the injected checker
     * through the checkSubscription extension. This class keeps no state of its own about either
     * value.
     */
    @WorkerThread
    override fun onSubprofileChanged(
        activeUserSubprofile: UserSubprofile,
        userSubscription: UserSubscription
    ) {
        userSubprofileSubscriptionChecker.checkSubscription(activeUserSubprofile, userSubscription)
    }

    @WorkerThread
    override fun onLoadError(throwable: Throwable): Boolean {
        // Returns true only when a navigator exists and showSubscriptionDialog reports true. The
        // == true comparison turns a missing navigator into false.
        return navigator?.showSubscriptionDialog(throwable) == true
    }
}
