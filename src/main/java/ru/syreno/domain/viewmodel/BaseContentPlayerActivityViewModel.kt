package ru.syreno.domain.viewmodel

import androidx.annotation.UiThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.MutableLiveData
import app.callbacks2.PlayerDataSource
import app.android.res.Navigator
import io.reactivex.Observable
import io.reactivex.Scheduler
import purchase.PurchaseLoader
import app.error.ValueHolder
import io.reactivex.functions.BiFunction
import ru.syreno.data.interactor.GetActiveUserSubprofileInteractor
import ru.syreno.data.model.user.UserSubprofile
import ru.syreno.domain.model.playerdata.PlayerData
import app.state2.ResourceState
import user.UserSubscription

abstract class BaseContentPlayerActivityViewModel<T : PlayerData>(
    getActiveUserSubprofileInteractor: GetActiveUserSubprofileInteractor,
    getUserSubscriptionInteractor: PurchaseLoader,
    mainThreadScheduler: Scheduler,
    workThreadScheduler: Scheduler,
    navigator: Navigator?
) : BaseViewModel(mainThreadScheduler, workThreadScheduler, navigator) {

    val activeUserSubprofileInteractor: GetActiveUserSubprofileInteractor = getActiveUserSubprofileInteractor

    val userSubscriptionInteractor: PurchaseLoader = getUserSubscriptionInteractor

    val dataLiveData = MutableLiveData<ResourceState<PlayerDataSource>>()

    var isPlayerDataLoaded = false

    /** Whether the child mode was on when the player data was last chosen. */
    @JvmField
    var isChildModeActivated = false

    /**
     * Reading this before bindPlayerData has run throws UninitializedPropertyAccessException.
     */
    lateinit var playerData: T

    /**
     * No-op by default; subclasses react to subprofile or subscription changes.
     */
    @WorkerThread
    open fun onSubprofileChanged(subprofile: UserSubprofile, userSubscription: UserSubscription) {
    }

    @WorkerThread
    open fun onLoadError(throwable: Throwable): Boolean {
        // The base implementation claims no error: it always returns false.
        return false
    }

    @UiThread
    abstract fun createContentObservable(): Observable<PlayerDataSource>

    /**
     * Loads the same player data again, e.g. from the retry button of an error screen.
     */
    @UiThread
    fun onRefreshClicked() = bindPlayerData(playerData)

    @UiThread
    fun bindPlayerData(data: T) {
        // Assigned first, because the callbacks built below receive this view model and may read
        // playerData.
        playerData = data
        // Reloads the content whenever the active subprofile or the subscription changes
        val subprofileWithSubscription = Observable.zip(
            activeUserSubprofileInteractor(), userSubscriptionInteractor(),
            BiFunction { subprofile: ValueHolder<UserSubprofile>, subscription: UserSubscription ->
                subprofile.value?.let { onSubprofileChanged(it, subscription) } ?: Unit
            }
        )
        val switched = subprofileWithSubscription.switchMap { createContentObservable() }
        // Every result of the switched stream is posted into dataLiveData. An error that
        // onLoadError claims ends the stream quietly.
        load(switched.onErrorResumeNext { error: Throwable -> if (onLoadError(error)) Observable.empty() else Observable.error(error) }, dataLiveData)
    }
}
