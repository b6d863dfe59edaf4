/*
 * Drives the film payment-method screen: it makes sure a purchase order exists and is in a payable
 * state before showing the card list, then starts payment by saved card or by new card.
 * loadPaymentMethods takes one of several routes based on the stored PaymentSession: reuse it,
 * re-check its existing order, cancel and recreate an order whose payment already began, or create
 * a fresh one. Each new session is written back into paymentSession, which openNewCardPayment and
 * the click reports later read. Orders pass through checkPurchaseStatus, so an unaccepted status
 * becomes an error on paymentMethodsLiveData.
 */
package ru.syreno.domain.viewmodel

import app.android.res.BaseObserver
import app.android.res.Navigator
import player2.ItemMatcher
import purchase.flow.PaymentFlowHandler
import io.reactivex.Observable
import io.reactivex.Scheduler
import java.math.BigDecimal
import java.util.Comparator
import app.callbacks2.PaymentState2 as PaymentState
import pricing.effectivePriceDetails
import purchase.FilmPurchaseInteractor
import purchase.PaymentInfoLoader
import purchase.PromocodeActivator
import purchase.PurchaseMetadataRequest
import purchase.PurchaseOrderRequest
import purchase.PurchaseReceiptRequest
import purchase.WalletPurchaseFetcher
import retrofit2.Response
import ru.syreno.data.exception.InvalidPurchaseStatusException
import ru.syreno.data.interactor.GetPaymentCardsInteractor
import ru.syreno.data.model.MonetizationModel
import ru.syreno.data.model.PriceDetails
import ru.syreno.data.model.content.FilmPurchaseOption
import ru.syreno.data.model.payment.FilmPurchaseOrderMetadata
import ru.syreno.data.model.payment.PaymentCard
import ru.syreno.data.model.payment.PaymentInfo
import ru.syreno.data.model.payment.PurchaseOrder
import ru.syreno.data.model.payment.WalletPurchase
import ru.syreno.data.utils.onErrorReturnFrom
import ru.syreno.data.utils.toObservable
import ru.syreno.domain.model.CashbackOption
import ru.syreno.domain.model.FilmInfo
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.PaymentSession
import ru.syreno.domain.model.PurchasePage
import ru.syreno.domain.stat.PurchaseStat
import state.setError
import state.setLoading
import storecheck.StoreAvailabilityChecker

abstract class BaseFilmPaymentMethodsViewModel(
    purchaseOption: FilmPurchaseOption,
    val filmInfo: FilmInfo,
    val promocode: String?,
    filmReferrer: FilmReferrer?,
    fromBlock: FromBlock?,
    purchasePage: PurchasePage?,
    paymentSession: PaymentSession?,
    val cashbackOption: CashbackOption?,
    paymentMethodFilter: ItemMatcher,
    getPaymentCardsInteractor: GetPaymentCardsInteractor,
    val createFilmPurchaseOrderInteractor: FilmPurchaseInteractor,
    val sendFilmPurchaseAnalyticsInteractor: PurchaseOrderRequest,
    val checkFilmPurchaseOrderInteractor: PurchaseMetadataRequest,
    val cancelFilmPurchaseOrderInteractor: PurchaseReceiptRequest,
    val activateFilmPromocodeInteractor: PromocodeActivator,
    val activateCashbackInteractor: WalletPurchaseFetcher,
    val execFilmPaymentInteractor: PaymentInfoLoader,
    paymentMethodSorter: Comparator<PaymentState>,
    val filmPaymentStat: PurchaseStat,
    val paymentFlowNavigator: PaymentFlowHandler,
    val priceFormatter: (PriceDetails) -> String?,
    val inAppSettings: StoreAvailabilityChecker?,
    mainThreadScheduler: Scheduler,
    workThreadScheduler: Scheduler,
    navigator: Navigator?
) : BasePaymentMethodsViewModel<FilmPurchaseOption>(
    purchaseOption,
    filmReferrer,
    fromBlock,
    purchasePage,
    paymentMethodFilter,
    getPaymentCardsInteractor,
    paymentMethodSorter,
    mainThreadScheduler,
    workThreadScheduler,
    navigator
) {

    var walletPurchase: WalletPurchase? = null

    /**
     * When true and the session's order has no payment info yet, loadPaymentMethods reuses that
     * order as it is instead of checking or recreating it.
     */
    var promocodeFlow: Boolean = false

    /** Если задана, новый заказ не создается. */
    var paymentSession: PaymentSession? = paymentSession

    /** Set once a payment session has been created on this screen. */
    @JvmField
    var paymentSessionCreated = false

    /**
     * Sent as the last argument of the promocode order request in activatePromocode.
     */
    abstract fun isSubscriptionPurchase(): Boolean

    /**
     * Called by the no-argument openNewCardPayment once execPayment returns a non-empty payment
     * URL.
     */
    abstract fun openNewCardPayment(paymentSession: PaymentSession)

    /**
     * In-app payment is a no-op here.
     */
    override fun payInApp() {
        // ничего не делаем
    }

    /**
     * Opens the promocode input screen with the current purchase context, then records the click
     * with the film id and purchase option.
     */
    fun trackPromocodeInput() {
        navigator?.navigate(
            "INPUT_FILM_PROMOCODE",
            args = arrayOf(
                purchaseOption,
                filmInfo,
                filmReferrer,
                fromBlock,
                purchasePage
            )
        )
        filmPaymentStat.trackPromocodeClick(filmInfo.filmId, purchaseOption)
    }

    /**
     * Sends the code with the film id, the block description and the page value (either may be
     * null) and the subscription flag, subscribing on the main scheduler.
     */
    fun activatePromocode(code: String) {
        sendFilmPurchaseAnalyticsInteractor.createPurchaseOrder(
            filmInfo.filmId,
            code,
            fromBlock?.description,
            purchasePage?.value,
            isSubscriptionPurchase()
        ).subscribeToMain()
    }

    /**
     * ErrorState is appended after the base items, so it is present even when cards is empty.
     */
    override fun toPaymentItems(cards: List<PaymentCard>): List<PaymentState> =
        super.toPaymentItems(cards) + PaymentState.ErrorState.instance

    override fun loadPaymentMethods() {
        val currentSession = paymentSession
        // Promocode flow with an order whose payment has not started: the order is still usable,
        // so the card list loads without any order request.
        if (promocodeFlow && currentSession != null && currentSession.paymentInfo == null) {
            // заказ уже есть, оплата по нему не начиналась
            super.loadPaymentMethods()
            return
        }
        // From here the screen shows loading until an order is handled or an error is set.
        paymentMethodsLiveData.setLoading()

        // With no session a fresh order is created, stored and status-checked; a session whose
        // payment began is cancelled and replaced; otherwise the existing order is re-checked.
        val orderObservable: Observable<out PurchaseOrder<*>> = paymentSession
            ?.let { session ->
                if (session.paymentInfo != null) {
                    // Chosen from the local session before it is cleared: with a promocode the
                    // replacement order gets that code activated again, otherwise the order is
                    // wrapped in a plain session.
                    val promocodeActivator: (PurchaseOrder<*>) -> Observable<PaymentSession> =
                        session.promocode
                            ?.let { code -> { order: PurchaseOrder<*> -> activatePromocodeForOrder(order, code) } }
                            ?: { order: PurchaseOrder<*> ->
                                PaymentSession(order, purchaseOption.priceDetails).toObservable()
                            }
                    // уже создан запрос на оплату, отменяем его при перезаходе в поток
                    cancelFilmPurchaseOrderInteractor(session.purchaseOrder.paymentUrl)
                        .doOnNext { paymentSession = null }
                        .flatMap {
                            // paymentSession is cleared before this call, so a failure here leaves
                            // no cancelled order stored. For a session with payment info and a
                            // code, the steps are: cancel the old order, clear the session,
                            // create, store, check, activate the code, then store the returned
                            // session.
                            createPurchaseOrder(
                                filmId = filmInfo.filmId,
                                monetizationModel = purchaseOption.monetizationModel,
                                productId = purchaseOption.productId,
                                inAppProductId = purchaseOption.inAppProduct,
                                priceDetails = purchaseOption.effectivePriceDetails().value
                            )
                        }
                        .doOnNext { order -> paymentSession = PaymentSession(order, purchaseOption.priceDetails) }
                        .doOnNext(::checkPurchaseStatus)
                        .flatMap { order -> promocodeActivator(order) }
                        .doOnNext { newSession -> paymentSession = newSession }
                        .map { newSession -> newSession.purchaseOrder }
                } else {
                    // Session without payment info outside the promocode flow: only the order's
                    // current state is fetched, and paymentUrl must be non-null here.
                    checkPurchaseOrder(session.purchaseOrder.paymentUrl!!)
                }
            }
            ?: createPurchaseOrder(
                filmId = filmInfo.filmId,
                monetizationModel = purchaseOption.monetizationModel,
                productId = purchaseOption.productId,
                inAppProductId = purchaseOption.inAppProduct,
                priceDetails = purchaseOption.effectivePriceDetails().value
            ).doOnNext { order -> paymentSession = PaymentSession(order, purchaseOption.priceDetails) }
                .doOnNext(::checkPurchaseStatus)

        // Every route's order is checked again; a thrown status error becomes the screen error
        // through doOnError.
        orderObservable
            .map<PurchaseOrder<*>> { it }
            .flatMap { order -> order.toObservable() }
            .map { order -> order.also(::checkPurchaseStatus) }
            .doOnError(paymentMethodsLiveData::setError)
            .subscribeInBackground(object : BaseObserver<PurchaseOrder<*>>() {
                override fun onNext(item: PurchaseOrder<*>) {
                    // An order already paid or awaiting payment skips card selection; any other
                    // accepted order shows the card list from the base class.
                    if (item.status?.waitForPayment == true || item.status?.success == true) {
                        completePayment()
                    } else {
                        super@BaseFilmPaymentMethodsViewModel.loadPaymentMethods()
                    }
                }
            })
    }

    /**
     * Does nothing when there is no session.
     */
    override fun openNewCardPayment() {
        val session = paymentSession
        if (session != null) {
            // Refreshes the order into the session first, so execPayment uses its current
            // paymentUrl; a null response body fails the stream through requireNotNull.
            checkPurchaseOrder(session.purchaseOrder.paymentUrl!!)
                .doOnNext { order -> session.purchaseOrder = order }
                .flatMap {
                    execPayment(session.purchaseOrder.paymentUrl!!)
                        .map { response -> requireNotNull(response.body()) }
                }
                .loadAndPost(paymentMethodsLiveData, { paymentInfo: PaymentInfo ->
                    if (!paymentInfo.isPaymentUrlEmpty) {
                        // A non-empty payment URL means card details are still needed; an empty
                        // one hands over to completePayment.
                        openNewCardPayment(session)
                    } else {
                        completePayment()
                    }
                })
        }
    }

    /**
     * After the base handling, reports the session's actual price, whether promocode activation
     * succeeded, and whether that price is below the option's list price; with no session the
     * price is null and both flags are false.
     */
    override fun onPaymentCardClick(paymentCard: PaymentCard) {
        super.onPaymentCardClick(paymentCard)
        val session = paymentSession
        val price = session?.actualPriceDetails
        val paidByPromocode = session?.activatePromocodeResult?.status?.success == true
        filmPaymentStat.reporter.reportEventWithPairs(
            "P:PayByCardClick",
            *filmPaymentStat.filmParams(filmInfo.filmId, purchaseOption),
            "film_actual_price" to price?.value,
            *filmPaymentStat.promocodeParams(paidByPromocode, price != null && price < purchaseOption.priceDetails)
        )
    }

    /**
     * Reports the same parameters as onPaymentCardClick under its own event name;
     * openNewCardPayment is asynchronous, so the session read here is the one present at click
     * time.
     */
    override fun onNewCardPayClick() {
        openNewCardPayment()
        val session = paymentSession
        val price = session?.actualPriceDetails
        val paidByPromocode = session?.activatePromocodeResult?.status?.success == true
        filmPaymentStat.reporter.reportEventWithPairs(
            "P:NewCardPay",
            *filmPaymentStat.filmParams(filmInfo.filmId, purchaseOption),
            "film_actual_price" to price?.value,
            *filmPaymentStat.promocodeParams(paidByPromocode, price != null && price < purchaseOption.priceDetails)
        )
    }

    // The order is already paid or awaits payment: the exec screen takes it over from the session.
    fun completePayment() = payWithCard()

    /**
     * Accepts only success, new or waitForPayment, and a null status throws too; it runs inside Rx
     * operators, so the exception becomes a stream error.
     */
    @Throws(InvalidPurchaseStatusException::class)
    fun checkPurchaseStatus(order: PurchaseOrder<*>) {
        if (order.status?.success != true && order.status?.new != true && order.status?.waitForPayment != true) {
            throw InvalidPurchaseStatusException(order.status)
        }
    }

    /**
     * Open for subclasses; passes null as the second argument and a fixed redirect address as the
     * third.
     */
    open fun execPayment(purchaseId: String): Observable<Response<PaymentInfo>> =
        execFilmPaymentInteractor(
            purchaseId,
            null,
            "https://new.card.template.redirect/"
        )

    /**
     * Activation failure does not fail the flow: onErrorReturnFrom yields a session without
     * promocode data, so the order stays usable.
     */
    fun activatePromocodeForOrder(
        order: PurchaseOrder<*>,
        promocode: String
    ): Observable<PaymentSession> = activateFilmPromocodeInteractor(promocode, order.paymentUrl)
        .map { result -> PaymentSession(order, purchaseOption.priceDetails, promocode, result) }
        .onErrorReturnFrom {
            PaymentSession(order, purchaseOption.priceDetails)
        }

    /**
     * Casts the interactor's result to film order metadata.
     */
    open fun checkPurchaseOrder(purchaseId: String): Observable<FilmPurchaseOrderMetadata> =
        checkFilmPurchaseOrderInteractor(purchaseId) as Observable<FilmPurchaseOrderMetadata>

    /**
     * The in-app product id and price are sent only when the store checker reports the store as
     * available; a null checker takes the other branch, which sends null for both.
     */
    open fun createPurchaseOrder(
        filmId: String,
        monetizationModel: MonetizationModel,
        productId: Int,
        inAppProductId: String?,
        priceDetails: BigDecimal?
    ): Observable<PurchaseOrder<*>> = if (inAppSettings?.isStoreAvailable == true) {
        createFilmPurchaseOrderInteractor.createFilmOrder(filmId, monetizationModel, productId, inAppProductId, priceDetails).map<PurchaseOrder<*>> { it }
    } else {
        createFilmPurchaseOrderInteractor.createFilmOrder(filmId, monetizationModel, productId, null, null).map<PurchaseOrder<*>> { it }
    }
}
