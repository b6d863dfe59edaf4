/*
 * Sends a user's film rating through one of three fetchers and tracks the request in ratingState.
 * When statusSystemFlag() is on, a rating of 0 deletes the rating and ends in the subclass's
 * onFinish(), while any other value is set and ends by posting true. When the flag is off, the
 * rating goes through setContentUserRatingInteractor and a click event may be reported.
 */
package ru.syreno.domain.viewmodel

import androidx.lifecycle.MutableLiveData

import flags.StatusSystemFlag

import app.android.res.Navigator

import purchase.CompletableFetcher
import purchase.ContentCompletableFetcher
import purchase.ContentFallbackFetcher

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler

import ru.syreno.data.model.purchases.Purchase
import ru.syreno.domain.stat.CollectionStat

import app.state2.ResourceState
import app.state2.StateLiveDataHelper

/**
 * Базовая ViewModel для блока выставления рейтинга
 */
abstract class BaseVoteViewModel(
    val filmId: String,
    val purchase: Purchase?,
    private val setContentUserRatingInteractor: ContentFallbackFetcher,
    private val deleteContentRatingInteractor: ContentCompletableFetcher,
    private val setContentRatingInteractor: CompletableFetcher,
    private val statusSystemFlag: StatusSystemFlag,
    val voteStat: CollectionStat,
    mainThreadScheduler: Scheduler,
    workThreadScheduler: Scheduler,
    navigator: Navigator?
) : BaseViewModel(mainThreadScheduler, workThreadScheduler, navigator) {

    val ratingState: MutableLiveData<ResourceState<Boolean>> = MutableLiveData(ResourceState(false, false, null, 6))

    fun setRating(rating: Int) {
        // The flag is read on every call, so a change takes effect on the next rating.
        if (statusSystemFlag()) {
            if (rating == 0) {
                loadAndPostWithError(
                    deleteContentRatingInteractor(filmId).andThen(Observable.just(true)),
                    ratingState,
                    onFinish = ::onFinish
                )
            } else {
                loadAndPostWithError(
                    (setContentRatingInteractor(filmId, rating) as Completable).andThen(Observable.just(true)),
                    ratingState,
                    onFinish = { StateLiveDataHelper.postContent(ratingState, true) }
                )
            }
        } else {
            // On this path 0 is not treated as a delete; it is sent as a rating like any other
            // value.
            loadAndPostWithError(
                (setContentUserRatingInteractor(filmId, rating) as Completable).andThen(Observable.just(true)),
                ratingState,
                onFinish = { StateLiveDataHelper.postContent(ratingState, true) }
            )

            // The event is sent right after the request is started, whatever its outcome, and only
            // when purchase carries both a monetization model and a product type.
            val monetizationModel = purchase?.monetizationModel
            val productType = purchase?.productType
            if (monetizationModel != null && productType != null) {
                voteStat.reporter.reportEvent(
                    "A:FilmRaitingPutClick",
                    mapOf(
                        "film_id" to filmId,
                        "film_quality" to productType.name,
                        "film_license" to monetizationModel.name,
                        "rating" to rating
                    )
                )
            }
        }
    }

    abstract fun onFinish()
}
