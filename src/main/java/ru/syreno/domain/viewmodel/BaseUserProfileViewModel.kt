/*
 * Base for profile screens that reload on demand: refreshProfile() marks liveData as loading,
 * invalidates both sources, then subscribes in the background to the subclass's loadProfile() and
 * posts each result or the error into liveData.
 */
package ru.syreno.domain.viewmodel

import androidx.lifecycle.MutableLiveData

import content.source.ContentSource

import app.navigation.SearchNavigator


import app.android.res.Navigator

import film.playback.ItemMapper

import io.reactivex.Observable
import io.reactivex.Scheduler

import ru.syreno.domain.stat.ContentStat

import app.state2.ResourceState
import app.state2.StateLiveDataHelper

import subscription.SubscriptionSource

import user.Subscription2

abstract class BaseUserProfileViewModel<T>(
    protected val userRepository: SubscriptionSource,
    protected val walletRepository: ContentSource,
    val subscriptionPurchasePostprocessor: ItemMapper<Subscription2>?,
    val profileStat: ContentStat,
    val directions: SearchNavigator,
    mainThreadScheduler: Scheduler,
    workThreadScheduler: Scheduler,
    navigator: Navigator?
) : BaseViewModel(mainThreadScheduler, workThreadScheduler, navigator) {

    /**
     * Stays empty until the first refreshProfile() call; after that it moves through loading, then
     * content or error.
     */
    val liveData: MutableLiveData<ResourceState<T>> = MutableLiveData()

    fun refreshProfile() {
        StateLiveDataHelper.setLoading(liveData)
        userRepository.invalidate()
        walletRepository.invalidate()

        // Every emission is posted as content, so a stream with several items updates liveData
        // several times.
        loadProfile()
            .doOnNext { StateLiveDataHelper.postContent(liveData, it) }
            .doOnError { StateLiveDataHelper.postError(liveData, it) }
            .subscribeInBackground()
    }

    protected abstract fun loadProfile(): Observable<T>
}
