/*
 * Loads the data for a bundle offer screen and reports it through bundleLiveData. loadBundle
 * combines the film's content data with the cheapest promo subscription the user does not already
 * hold, turns them into a bundle model with its images and posts the result. When no such
 * subscription exists, the bundle screen is skipped and the regular film payment flow starts with
 * the values given to the constructor.
 */
package ru.syreno.domain.viewmodel

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import app.android.res.Navigator
import app.callbacks2.ActionDispatcher
import app.content.BundleImages
import app.content.BundleModel
import app.functions2.DataMapper
import app.functions2.SwitchFunction
import app.state2.ResourceState
import state.postContent
import app.state2.postError
import io.reactivex.Observable
import io.reactivex.Scheduler
import purchase.SubscriptionOptionsRequest
import purchase.flow.PaymentFlowHandler
import storecheck.StoreAvailabilityChecker
import subscription.SubscriptionSource
import user.UserSubscription
import ru.syreno.data.model.subscription.SubscriptionOption
import ru.syreno.data.model.PriceDetails
import ru.syreno.data.model.content.FilmPurchaseOption
import ru.syreno.data.model.content.PromotionDiscount
import ru.syreno.domain.interactor.GetContentDataInteractor
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.PurchasePage
import ru.syreno.domain.model.SeasonEpisodeModel

class SelectBundleViewModel(
    val purchaseOption: FilmPurchaseOption,
    val discount: PromotionDiscount,
    val filmId: String,
    val seasonEpisode: SeasonEpisodeModel?,
    val referrer: FilmReferrer?,
    val blockSource: FromBlock?,
    val paymentStatPage: PurchasePage?,
    private val userRepository: SubscriptionSource,
    private val getSubscriptionOptionsPromoInteractor: SubscriptionOptionsRequest,
    private val getContentDataInteractor: GetContentDataInteractor,
    val imagesLoader: (images: Collection<String>) -> Observable<Map<String, Drawable>>,
    val paymentFlowNavigator: PaymentFlowHandler,
    val priceFormatter: (PriceDetails) -> String,
    private val inAppSettings: StoreAvailabilityChecker,
    mainThreadScheduler: Scheduler = hk.a_2.a(),
    workThreadScheduler: Scheduler = xk.a_2.c,
    navigator: Navigator? = null
) : BaseViewModel(mainThreadScheduler, workThreadScheduler, navigator) {

    /**
     * Holds the state of the bundle screen: loadBundle posts the bundle model and its images here,
     * or any error other than a missing subscription.
     */
    val bundleLiveData: MutableLiveData<ResourceState<Pair<BundleModel, BundleImages>>> =
        MutableLiveData()

    fun loadBundle() {
        // The outer zip emits only once the content data, the chosen subscription and the
        // ActionDispatcher value are all present. An error in any of them, including
        // SubscriptionNotFoundException from the selector below, ends the stream with that error.
        // Example: promo options priced 300 (the user's current plan), 200 and 250 give the 200
        // option. If the current plan is the only option, the error path opens the film payment.
        loadAndPostWithHandlers(
            Observable.zip(
                getContentDataInteractor(filmId, purchaseOption.promoId, null, inAppSettings.getServiceId())
                    .map(DataMapper.TO_FILM_INFO),
                Observable.zip(
                    userRepository.subscriptionItems,
                    getSubscriptionOptionsPromoInteractor(
                        discount.blockId,
                        discount.promoId,
                        inAppSettings.getServiceId()
                    ),
                    // The cheapest option other than the user's current subscription; with none left
                    // the subscription is not found.
                    io.reactivex.functions.BiFunction { userSubscription: UserSubscription, options: List<SubscriptionOption> ->
                        options.filter { it.subscription != userSubscription.subscription }.minByOrNull { it.priceDetails }
                            ?: throw SubscriptionNotFoundException()
                    }
                ),
                ActionDispatcher(this)
            ).flatMap { SwitchFunction(this).apply(it) as Observable<Pair<BundleModel, BundleImages>> },
            bundleLiveData,
            {
                bundleLiveData.postContent(it)
            },
            {
                // A missing alternative subscription is not shown as an error. The user is sent to
                // the ordinary film payment for the same film instead, with true as the final
                // argument.
                if (it is SubscriptionNotFoundException) {
                    paymentFlowNavigator.initFilmPayment(
                        purchaseOption,
                        filmId,
                        seasonEpisode,
                        referrer,
                        blockSource,
                        paymentStatPage,
                        true
                    )
                } else {
                    bundleLiveData.postError(it)
                }
            }
        )

    }
}
