/*
 * Supplies trailer screens with their content: createContentObservable() wraps the current
 * playerData and a playback info built from its own fields into a PlayerDataHolder and turns it
 * into an Observable.
 */
package ru.syreno.domain.viewmodel

import app.android.res.Navigator

import app.callbacks2.PlayerDataHolder
import app.callbacks2.PlayerDataSource as PlayerDataResult

import purchase.PurchaseLoader

import io.reactivex.Observable
import io.reactivex.Scheduler

import ru.syreno.data.interactor.GetActiveUserSubprofileInteractor
import ru.syreno.data.utils.toObservable
import ru.syreno.domain.model.playerdata.TrailerPlayerData
import ru.syreno.domain.player.VideoPlaybackInfo

/**
 * Базовый класс для Activity трейлеров
 */
abstract class BaseTrailerPlayerActivityViewModel(
    getActiveUserSubprofileInteractor: GetActiveUserSubprofileInteractor,
    getUserSubscriptionInteractor: PurchaseLoader,
    mainThreadScheduler: Scheduler,
    workThreadScheduler: Scheduler,
    navigator: Navigator?
) : BaseContentPlayerActivityViewModel<TrailerPlayerData>(
    getActiveUserSubprofileInteractor,
    getUserSubscriptionInteractor,
    mainThreadScheduler,
    workThreadScheduler,
    navigator
) {

    override fun createContentObservable(): Observable<PlayerDataResult> {
        // The playback info takes filmId, kpId and videoUrl from playerData and null for its last
        // argument.
        return PlayerDataHolder(playerData, VideoPlaybackInfo(playerData.filmId, playerData.kpId, playerData.videoUrl, null)).toObservable()
    }
}
