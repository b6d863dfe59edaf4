/*
 * Drives the screen where the user picks between the EST and TVOD purchase options of a film.
 * loadPurchaseOptions either fetches both options again with the current promo code or reuses the
 * ones passed in. It pairs them with a map of drawables and posts the result to
 * purchaseOptionsLiveData. The view can then strip cashback discounts that cannot be used, open
 * promo code entry or start the payment flow. The current promoCode travels with every reload and
 * every payment start.
 */
package ru.syreno.domain.viewmodel

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import app.android.res.Navigator
import app.android.res.findEligibleCashBackDiscount
import app.functions2.FunctionDispatcher
import app.functions2.ResultMapper
import app.functions2.ViewModelFunction
import app.loaders.PromoImageLoader
import app.state2.ResourceState
import state.postContent
import app.state2.postError
import io.reactivex.Scheduler
import purchase.FilmOfferLoader
import purchase.flow.PaymentFlowHandler
import storecheck.StoreAvailabilityChecker
import ru.syreno.data.model.PriceDetails
import ru.syreno.data.model.content.FilmPurchaseOption
import ru.syreno.data.utils.toObservable
import ru.syreno.domain.model.FilmId
import ru.syreno.domain.model.FilmPurchaseOptions
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.PurchasePage
import ru.syreno.domain.model.SeasonEpisodeModel
import ru.syreno.domain.stat.PurchaseStat

class SelectPurchaseOptionViewModel(
    private val purchaseOptions: FilmPurchaseOptions,
    private val filmId: String,
    private val seasonEpisode: SeasonEpisodeModel?,
    var promoCode: String?,
    private val referrer: FilmReferrer?,
    private val fromBlock: FromBlock?,
    private val purchasePage: PurchasePage?,
    private val getPurchaseOptionsInteractor: FilmOfferLoader,
    val loadDiscountIconsInteractor: PromoImageLoader,
    private val paymentFlowNavigator: PaymentFlowHandler,
    private val filmPaymentStat: PurchaseStat,
    val priceFormatter: (PriceDetails) -> String,
    val inAppSettings: StoreAvailabilityChecker,
    mainThreadScheduler: Scheduler = hk.a_2.a(),
    workThreadScheduler: Scheduler = xk.a_2.c,
    navigator: Navigator? = null
) : BaseViewModel(mainThreadScheduler, workThreadScheduler, navigator) {

    val purchaseOptionsLiveData: MutableLiveData<ResourceState<Triple<FilmPurchaseOption,
            FilmPurchaseOption, Map<String, Drawable>>>> =
        MutableLiveData()

    fun loadPurchaseOptions() {
        // With a promo code set, both options are fetched again with that code and the EST
        // option's promo id. Without a code, the pair given to the constructor is emitted once.
        val promoCodeLoad = promoCode?.let {
            getPurchaseOptionsInteractor
                .loadFilmOffer(
                    filmId,
                    purchaseOptions.estPurchaseOption.promoId,
                    it,
                    null,
                    inAppSettings.getServiceId()
                )
                .map(ResultMapper.purchaseOptionsPair)
        }
        val loadSource = (promoCodeLoad ?: (
            purchaseOptions.estPurchaseOption to purchaseOptions.tvodPurchaseOption
        ).toObservable()).map(FunctionDispatcher(this))

        loadAndPostWithHandlers(
            loadSource.flatMap { ViewModelFunction(this).apply(it!!) as io.reactivex.Observable<Triple<FilmPurchaseOption, FilmPurchaseOption, Map<String, Drawable>>> },
            purchaseOptionsLiveData,
            { triple ->
                val (est, tvod) = triple
                // The screen is shown when at least one of the two options exists. With neither,
                // it gets PurchaseOptionsNotFoundException as an error instead of empty content.
                if (est != null || tvod != null) {
                    purchaseOptionsLiveData.postContent(triple)
                } else {
                    purchaseOptionsLiveData.postError(
                        PurchaseOptionsNotFoundException()
                    )
                }
            }
        )
    }

    /**
     * With the store available, an option that has no eligible cashback discount loses all its
     * promotion discounts. Example: an option with two discounts, neither of them eligible, comes
     * back as a copy with promotionDiscounts null. With the store unavailable the option is
     * returned untouched, and a null option stays null.
     */
    fun stripInvalidDiscount(option: FilmPurchaseOption?): FilmPurchaseOption? =
        if (inAppSettings.isStoreAvailable && option?.findEligibleCashBackDiscount() == null) {
            option?.copy(promotionDiscounts = null)
        } else {
            option
        }

    fun enterPromocode() {
        filmPaymentStat.trackPromocodeClick(filmId, null)
        // The promo code input screen gets the option set given to this view model, the film id
        // wrapped in FilmId and the screen context.
        navigator?.navigate(
            "INPUT_FILM_PROMOCODE_FOR_PURCHASE_OPTIONS",
            true,
            args = arrayOf(purchaseOptions, FilmId(filmId), seasonEpisode, referrer, fromBlock, purchasePage)
        )
    }

    fun openPaymentFlow(est: FilmPurchaseOption?, tvod: FilmPurchaseOption?) {
        // promoCode is read at call time, so a code set after loading still reaches the payment
        // flow.
        paymentFlowNavigator.startPaymentFlow(
            inAppSettings,
            est,
            tvod,
            filmId,
            seasonEpisode,
            promoCode,
            referrer,
            fromBlock,
            purchasePage,
            true
        )
    }
}
