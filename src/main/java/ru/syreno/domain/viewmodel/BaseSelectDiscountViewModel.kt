/*
 * Base view model for choosing a discount on a film purchase. loadDiscounts feeds the subclass's
 * discount stream into discountsLiveData through the base load helper, and the subclass acts on
 * the chosen offer in onDiscountSelected.
 */
package ru.syreno.domain.viewmodel

import androidx.lifecycle.MutableLiveData

import app.error.ValueHolder

import app.content.DiscountOffer
import app.content.ProductOffer2

import purchase.flow.PaymentFlowHandler

import io.reactivex.Observable
import io.reactivex.Scheduler

import app.android.res.Navigator


import app.state2.ResourceState


import ru.syreno.data.model.content.FilmPurchaseOption
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.PurchasePage
import ru.syreno.domain.model.SeasonEpisodeModel

abstract class BaseSelectDiscountViewModel<T : ProductOffer2>(
    val filmId: String,
    val filmPurchaseOption: FilmPurchaseOption,
    val seasonEpisode: SeasonEpisodeModel?,
    val filmReferrer: FilmReferrer?,
    val fromBlock: FromBlock?,
    val purchasePage: PurchasePage?,
    val paymentFlowNavigator: PaymentFlowHandler,
    mainThreadScheduler: Scheduler,
    workThreadScheduler: Scheduler,
    navigator: Navigator?
) : BaseViewModel(
    mainThreadScheduler,
    workThreadScheduler,
    navigator
) {

    val discountsLiveData = MutableLiveData<ResourceState<ValueHolder<DiscountOffer<T>>>>()

    fun loadDiscounts() {
        // Builds a new source on every call, so each call starts a fresh load into
        // discountsLiveData.
        load(createDiscountSource(), discountsLiveData)
    }

    abstract fun createDiscountSource(): Observable<ValueHolder<DiscountOffer<T>>>

    /**
     * Gets the offer the user picked, typed by the subclass's T.
     */
    abstract fun onDiscountSelected(discount: T)
}
