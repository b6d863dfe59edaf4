/*
 * Loads subscription offers for a screen shown after a promocode failed, and sends the user back
 * to promocode entry or on to payment. Construction starts the load. The load zips the option
 * request for the current promo id with the benefits config and posts the combined result into
 * subscriptionOptionsLiveData through the base class. Both navigation methods act only when a
 * navigator was supplied.
 */
package ru.syreno.domain.viewmodel

import androidx.lifecycle.MutableLiveData
import app.android.res.Navigator
import io.reactivex.Observable
import purchase.ContentListRequest
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import analytics3.PromoId
import app.sources.ConfigSource
import app.sources.KeySource
import ru.syreno.data.model.subscription.PromocodeError
import ru.syreno.data.model.subscription.SubscriptionOption
import ru.syreno.data.utils.defaultIfEmpty
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FilmReferrerType
import ru.syreno.domain.model.PurchasePage
import storecheck.StoreAvailabilityChecker
import app.state2.ResourceState
import app.callbacks2.SubscriptionOptionWithBenefits
import app.error.ValueHolder
import app.config.SubscriptionBenefit
import io.reactivex.functions.BiFunction

class SubscriptionPromocodeErrorViewModel(
    val promocodeError: PromocodeError,
    val promoIdProvider: KeySource,
    val benefitsProvider: ConfigSource,
    val getSubscriptionOptionsInteractor: ContentListRequest,
    val inAppSettings: StoreAvailabilityChecker,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    workThreadScheduler: Scheduler = Schedulers.io(),
    navigator: Navigator? = null
) : BaseViewModel(mainThreadScheduler, workThreadScheduler, navigator) {

    /**
     * Receives the state that load posts for the zipped stream, so observers read the wrapped
     * options from here.
     */
    val subscriptionOptionsLiveData = MutableLiveData<ResourceState<List<SubscriptionOptionWithBenefits>>>()

    init {
        // Runs during construction, so the providers and the interactor must be usable as soon as
        // the view model is created.
        loadSubscriptionOptions()
    }

    /**
     * Every option is wrapped with the same full benefit list, all groups of the benefits map
     * together. The options are requested for the provider's promo id.
     */
    fun loadSubscriptionOptions() {
        // zip pairs emissions by position: the nth option list is combined with the nth benefits
        // value, and nothing is emitted until both sources have produced one. If the promo id
        // source ends without a value, PromoId.DEFAULT is used for the request.
        load(
            Observable.zip(
                promoIdProvider.promoId
                    .defaultIfEmpty(PromoId.DEFAULT)
                    .flatMap { promoId ->
                        getSubscriptionOptionsInteractor(promoId.promoId, null)
                    },
                benefitsProvider.subscriptionBenefits.defaultIfEmpty(),
                BiFunction { options: List<SubscriptionOption>, benefits: ValueHolder<Map<String, List<SubscriptionBenefit>>> ->
                    val benefitList = benefits.value?.values?.flatten().orEmpty()
                    // Example: benefits {"a": [b1, b2], "b": [b3]} flatten to [b1, b2, b3]. A null
                    // holder value gives an empty list, so the options are still emitted, with no
                    // benefits.
                    options.map { SubscriptionOptionWithBenefits(it, benefitList) }
                }),
            subscriptionOptionsLiveData
        )
    }

    fun showPromocodeInput() {
        // Does nothing when no navigator was given.
        navigator?.navigate(
            "INPUT_SUBSCRIPTION_PROMOCODE",
            true
        )
    }

    fun startPayment(subscriptionOption: SubscriptionOption) {
        // The payment route gets the chosen option, a referrer of type OTHER and this screen's
        // purchase page, in that order, as spread varargs.
        navigator?.navigate(
            "INIT_SUBSCRIPTION_PAYMENT",
            true,
            args = *arrayOf(
                subscriptionOption,
                FilmReferrer(FilmReferrerType.OTHER),
                PurchasePage.SUBSCRIPTION_PROMOCODE_ERROR
            )
        )
    }
}
