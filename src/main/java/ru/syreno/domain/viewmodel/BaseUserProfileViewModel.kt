package ru.syreno.domain.viewmodel

import androidx.lifecycle.MutableLiveData

import content.source.ContentSource

import app.navigation.SearchNavigator

import io.reactivex.internal.functions.Functions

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
    private val userRepository: SubscriptionSource,
    protected val walletRepository: ContentSource,
    protected val subscriptionPurchasePostprocessor: ItemMapper<Subscription2>,
    protected val profileStat: ContentStat,
    protected val directions: SearchNavigator,
    mainThreadScheduler: Scheduler,
    workThreadScheduler: Scheduler,
    navigator: Navigator?
) : BaseViewModel(mainThreadScheduler, workThreadScheduler, navigator) {

    val liveData: MutableLiveData<ResourceState<T>> = MutableLiveData()

    fun refreshProfile() {
        StateLiveDataHelper.setLoading(liveData)
        userRepository.invalidate()
        walletRepository.invalidate()

        subscribeInBackground(
            loadProfile()
                .doOnEach(
                    { StateLiveDataHelper.postContent(liveData, it) },
                    Functions.emptyConsumer(),
                    Functions.EMPTY_ACTION,
                    Functions.EMPTY_ACTION
                )
                .doOnEach(
                    Functions.emptyConsumer(),
                    { StateLiveDataHelper.postError(liveData, it) },
                    Functions.EMPTY_ACTION,
                    Functions.EMPTY_ACTION
                )
        )
    }

    protected abstract fun loadProfile(): Observable<T>
}
