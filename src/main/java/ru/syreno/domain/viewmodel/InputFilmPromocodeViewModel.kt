/*
 * Creates a purchase order for one film purchase option and uses that order's payment URL to check
 * or activate a promocode, then opens a payment route. updatePromocodeState is the entry point.
 * Depending on the order's status, the created order either leads straight to startPayment or is
 * posted into promocodeState. applyPromocode, activatePromocode and initPayment all read the
 * stored order, so they reach the interactors or navigator only after an order has been posted
 * there.
 */
package ru.syreno.domain.viewmodel

import androidx.lifecycle.MutableLiveData
import app.callbacks2.ViewModelCallbacks2 as FilmOrderCreatedConsumer
import app.content2.ContentUtils
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import app.android.res.Navigator
import app.analytics2.CallbackDispatcher as FilmOrderConsumer
import purchase.FilmPurchaseInteractor
import purchase.PromocodeActivator
import purchase.PromocodePurchaseRequest
import purchase.PurchaseOrderRequest
import ru.syreno.data.model.content.FilmPurchaseOption
import ru.syreno.data.model.payment.ActivateFilmPromocodeResult
import ru.syreno.data.model.payment.PurchaseOrder
import ru.syreno.domain.model.FilmId
import ru.syreno.domain.model.FilmInfo
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.PaymentSession
import ru.syreno.domain.model.PurchasePage
import ru.syreno.domain.stat.PurchaseStat
import app.state2.ResourceState
import app.state2.StateLiveDataHelper
import storecheck.StoreAvailabilityChecker

class InputFilmPromocodeViewModel(
    private val filmPurchaseOption: FilmPurchaseOption,
    private val filmInfo: FilmInfo,
    referrer: FilmReferrer,
    fromBlock: FromBlock,
    purchasePage: PurchasePage,
    private val createFilmPurchaseOrderInteractor: FilmPurchaseInteractor,
    @JvmField val sendFilmPurchaseAnalyticsInteractor: PurchaseOrderRequest,
    private val checkFilmPromocodeInteractor: PromocodePurchaseRequest,
    private val activateFilmPromocodeInteractor: PromocodeActivator,
    filmPaymentStat: PurchaseStat,
    private val authChecker: StoreAvailabilityChecker?,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    workThreadScheduler: Scheduler = io.reactivex.schedulers.Schedulers.io(),
    navigator: Navigator?
) : BaseInputFilmPromocodeViewModel<PurchaseOrder<*>>(
    referrer,
    fromBlock,
    purchasePage,
    filmPaymentStat,
    mainThreadScheduler,
    workThreadScheduler,
    navigator
) {

    /**
     * Holds the state of the activation call. Within this class, only activatePromocode writes to
     * it, by handing it to load.
     */
    val activationResult = MutableLiveData<ResourceState<ActivateFilmPromocodeResult>>()

    override fun applyPromocode(promocode: String) {
        // Without a stored order there is no payment URL to check against, so the result is
        // cleared with null and the input is logged as failed. Otherwise checkPromocode receives a
        // lambda that calls the check interactor with the code and the order's payment URL.
        val orderState = promocodeState.value
        val order = orderState?.content
        if (orderState == null || order == null) {
            promocodeResult.postValue(null)
            logInputResult(false)
        } else {
            checkPromocode(promocode) {
                checkFilmPromocodeInteractor(promocode, order.paymentUrl)
            }
        }
    }

    override val filmId: String get() = filmInfo.filmId

    override val purchaseOption: FilmPurchaseOption get() = filmPurchaseOption

    override fun updatePromocodeState() {
        // A null authChecker counts as unavailable because only an explicit true passes. In that
        // case inAppProduct and orderPrice are both null, and the order is requested without a
        // store product or price.
        val isStoreAvailable = authChecker?.isStoreAvailable == true
        val inAppProduct = if (isStoreAvailable) purchaseOption.inAppProduct else null
        val orderPrice = if (isStoreAvailable) ContentUtils.getEffectivePriceDetails(purchaseOption).value else null

        // Each emitted order passes through both doOnNext consumers, which are built with this
        // view model, before the onNext handler below sees it.
        load(
            createFilmPurchaseOrderInteractor.createFilmOrder(
                filmId,
                purchaseOption.monetizationModel,
                purchaseOption.productId,
                inAppProduct,
                orderPrice
            )
                .doOnNext(FilmOrderCreatedConsumer(this))
                .doOnNext(FilmOrderConsumer(this) as io.reactivex.functions.Consumer<Any>),
            promocodeState,
            onNext = {
            when {
                // An order whose status is waitForPayment or success goes straight to payment and
                // is not posted. Any other status is stored, which is what enables the promocode
                // methods.
                it.status.waitForPayment -> startPayment(it)
                it.status.success -> startPayment(it)
                else -> StateLiveDataHelper.postContent(promocodeState, it)
            }
        })
    }

    /**
     * Returns silently when there is no state, no order or a null paymentUrl, so activationResult
     * is left unchanged in those cases.
     */
    fun activatePromocode(promocode: String) {
        val orderState = promocodeState.value
        if (orderState == null) return
        val order = orderState.content ?: return
        val paymentUrl = order.paymentUrl ?: return
        load(activateFilmPromocodeInteractor(promocode, paymentUrl), activationResult)
    }

    /**
     * Args are positional: option, wrapped film id, film info, referrer, block, page, then a
     * session built from the order and the option's price details.
     */
    fun startPayment(order: PurchaseOrder<*>) {
        navigator?.navigate(
            "EXEC_FILM_PAYMENT",
            true,
            args = *arrayOf(
                purchaseOption,
                FilmId(filmId),
                filmInfo,
                filmReferrer,
                fromBlock,
                purchasePage,
                PaymentSession(order, purchaseOption.priceDetails)
            )
        )
    }

    fun initPayment(promocode: String, result: ActivateFilmPromocodeResult) {
        // Returns silently without a stored order. The third arg is the season episode, which is
        // null whenever filmInfo is not an Episode. The session carries the promocode and
        // activation result instead of price details.
        val order = promocodeState.value?.content ?: return
        navigator?.apply {
            navigate(
                "INIT_FILM_PAYMENT",
                true,
                args = *arrayOf(
                    purchaseOption,
                    FilmId(filmId),
                    (filmInfo as? FilmInfo.Content.Episode)?.seasonEpisode,
                    filmReferrer,
                    fromBlock,
                    purchasePage,
                    PaymentSession(order, promocode, result)
                )
            )
        }
    }
}
