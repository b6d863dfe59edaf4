/*
 * Player activity view model for a single sport event. It loads the event's sport info by calling
 * the event loader with the film id and mapping the response through
 * ResponseMapper.TO_SPORT_EVENT_INFO. Subprofile, subscription, manifest and error handling are
 * passed unchanged to the base player activity view model.
 */
package ru.syreno.domain.viewmodel

import app.android.res.Navigator
import app.android.res.PlaybackRepository
import app.android.res.SubprofileCheck
import io.reactivex.Observable
import io.reactivex.Scheduler
import app.functions2.ResponseMapper
import io.reactivex.internal.operators.observable.t_2
import app.loaders.SportEventLoader
import purchase.PurchaseLoader
import app.reporting.EventTracker
import ru.syreno.data.interactor.GetActiveUserSubprofileInteractor
import ru.syreno.domain.model.SportInfo
import ru.syreno.domain.model.playerdata.SportPlayerData

class SportEventPlayerActivityViewModel(
    val getSportEventInteractor: SportEventLoader,
    interactor: GetActiveUserSubprofileInteractor,
    getUserSubscriptionInteractor: PurchaseLoader,
    userSubprofileSubscriptionChecker: SubprofileCheck,
    contentManifestRepository: PlaybackRepository,
    errorMetadata: EventTracker,
    mainThreadScheduler: Scheduler = hk.a_2.a(),
    workThreadScheduler: Scheduler = xk.a_2.c,
    navigator: Navigator? = null
) : BaseSportPlayerActivityViewModel<SportPlayerData, SportInfo>(
    getActiveUserSubprofileInteractor = interactor,
    getUserSubscriptionInteractor = getUserSubscriptionInteractor,
    userSubprofileSubscriptionChecker = userSubprofileSubscriptionChecker,
    contentManifestRepository = contentManifestRepository,
    errorMetadata = errorMetadata,
    mainThreadScheduler = mainThreadScheduler,
    workThreadScheduler = workThreadScheduler,
    navigator = navigator
) {

    /* region BaseSportPlayerActivityViewModel */

    override fun loadSportInfo(data: SportPlayerData): Observable<SportInfo> {
        // Only Event player data may reach this method, and any other SportPlayerData subtype
        // throws ClassCastException here. After the cast, data is smart-cast, so filmId can be
        // read without another check.
        data as SportPlayerData.Event
        // maps the loaded event to its sport info
        return t_2(getSportEventInteractor(data.filmId), ResponseMapper.TO_SPORT_EVENT_INFO) as Observable<SportInfo>
    }

    /* endregion */

}
