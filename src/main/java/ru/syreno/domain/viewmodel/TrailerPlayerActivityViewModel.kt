/*
 * Adapts the trailer player activity to the current user's subprofile. The base class receives
 * both interactors and the schedulers, and this subclass supplies the two overridden hooks. A
 * subprofile change is checked against the user's subscription, and a load error may open a
 * subscription dialog.
 */
package ru.syreno.domain.viewmodel

import androidx.annotation.WorkerThread
import app.android.res.Navigator
import app.android.res.SubprofileCheck as UserSubprofileSubscriptionChecker
import app.util2.checkSubscription
import app.util2.showSubscriptionDialog
import purchase.PurchaseLoader as GetUserSubscriptionInteractor
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.syreno.data.interactor.GetActiveUserSubprofileInteractor
import ru.syreno.data.model.user.UserSubprofile
import user.UserSubscription

class TrailerPlayerActivityViewModel(
    getActiveUserSubprofileInteractor: GetActiveUserSubprofileInteractor,
    getUserSubscriptionInteractor: GetUserSubscriptionInteractor,
    private val userSubprofileSubscriptionChecker: UserSubprofileSubscriptionChecker,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    workThreadScheduler: Scheduler = Schedulers.io(),
    navigator: Navigator? = null
) : BaseTrailerPlayerActivityViewModel(
    getActiveUserSubprofileInteractor,
    getUserSubscriptionInteractor,
    mainThreadScheduler,
    workThreadScheduler,
    navigator
) {
    @WorkerThread
    override fun onSubprofileChanged(subprofile: UserSubprofile, userSubscription: UserSubscription) {
        // Hands both values to the checkSubscription extension on the checker. The @WorkerThread
        // annotation marks this as called off the main thread.
        userSubprofileSubscriptionChecker.checkSubscription(subprofile, userSubscription)
    }

    @WorkerThread
    override fun onLoadError(e: Throwable): Boolean {
        // Returns true only when a navigator exists and showSubscriptionDialog reports true for
        // this error. A null navigator gives false.
        return navigator?.showSubscriptionDialog(e) == true
    }
}
