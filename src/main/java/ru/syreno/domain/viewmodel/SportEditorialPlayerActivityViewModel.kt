/*
 * Supplies the editorial variant of the sport player activity. Subprofile, subscription and
 * manifest handling all come from BaseSportPlayerActivityViewModel. The only piece added here is
 * how SportInfo is obtained: it is read straight from the player data instead of being fetched.
 */
package ru.syreno.domain.viewmodel

import io.reactivex.Observable
import io.reactivex.Scheduler

import purchase.PurchaseLoader

import app.android.res.PlaybackRepository as ContentManifestRepository
import app.android.res.Navigator
import app.android.res.SubprofileCheck as UserSubprofileSubscriptionChecker

import app.reporting.EventTracker

import ru.syreno.data.interactor.GetActiveUserSubprofileInteractor
import ru.syreno.data.utils.toObservable
import ru.syreno.domain.model.SportInfo
import ru.syreno.domain.model.playerdata.SportPlayerData

class SportEditorialPlayerActivityViewModel(
    getActiveUserSubprofileInteractor: GetActiveUserSubprofileInteractor,
    getUserSubscriptionInteractor: PurchaseLoader,
    userSubprofileSubscriptionChecker: UserSubprofileSubscriptionChecker,
    contentManifestRepository: ContentManifestRepository,
    errorMetadata: EventTracker,
    mainThreadScheduler: Scheduler = hk.a_2.a(),
    workThreadScheduler: Scheduler = xk.a_2.c,
    navigator: Navigator? = null
) : BaseSportPlayerActivityViewModel<SportPlayerData, SportInfo>(
    getActiveUserSubprofileInteractor,
    getUserSubscriptionInteractor,
    userSubprofileSubscriptionChecker,
    contentManifestRepository,
    errorMetadata,
    mainThreadScheduler,
    workThreadScheduler,
    navigator
) {

    override fun loadSportInfo(playerData: SportPlayerData): Observable<SportInfo> {
        // Precondition: playerData must be SportPlayerData.Editorial, otherwise the cast throws
        // ClassCastException. The info already carried in the player data is wrapped in an
        // observable.
        return (playerData as SportPlayerData.Editorial).info.toObservable()
    }
}
