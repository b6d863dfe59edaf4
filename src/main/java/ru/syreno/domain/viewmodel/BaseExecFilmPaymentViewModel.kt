/*
 * Runs the payment step of a film purchase and reports the outcome to the screen. At construction
 * it either calls subscribeToData at once or, for an in-app product, marks the result as loading
 * and waits for the billing availability check. createDataSource reads the order metadata, passes
 * it through a status handler and FunctionDispatcher, reads the order again for the error handler,
 * and lets only successful orders reach resultLiveData, the P:PayComplete analytics event and a
 * final status handler. execFilmPayment and getPurchaseOrderMetadata are open, so subclasses can
 * change how the payment runs and how the order is read.
 */
package ru.syreno.domain.viewmodel

import subscription.SubscriptionSource as UserRepository
import billing.PurchaseService
import app.callbacks2.ActionDispatcher
import app.callbacks2.FilmPurchaseStatusHandler
import app.callbacks2.FilmPurchaseErrorHandler as PaymentStepHandler
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import app.callbacks2.ViewModelCallback
import app.content.ContentData
import app.android.res.Navigator
import app.android.res.NetworkStateProvider
import app.android.res.SynchronizedLiveData
import app.android.res.ResultNotifier
import io.reactivex.Observable
import io.reactivex.Scheduler
import app.functions2.FunctionDispatcher
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.ConsumerSingleObserver
import app.loaders.MakeQrCodeInteractor
import film.playback.ItemMapper
import purchase.ChatSupportRequest
import purchase.PaymentInfoLoader
import purchase.PurchaseMetadataRequest
import purchase.WalletPurchaseFetcher
import app.reporting.ErrorReporter
import retrofit2.p_2
import ru.syreno.billing.api.FilmPurchaseRequest
import ru.syreno.data.model.content.FilmPurchaseOption
import ru.syreno.data.model.payment.FilmPurchaseOrderMetadata
import ru.syreno.data.model.payment.PaymentCard
import ru.syreno.data.model.payment.PaymentInfo
import ru.syreno.data.model.payment.WalletPurchase
import ru.syreno.domain.interactor.GetContentDataInteractor
import ru.syreno.domain.model.CashbackOption
import ru.syreno.domain.model.FilmInfo
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.PaymentSession
import ru.syreno.domain.model.PurchasePage
import ru.syreno.domain.stat.PurchaseStat
import state.postContent
import state.setLoading
import storecheck.StoreAvailabilityChecker
import app.sources.GallerySource as SupportContactsProvider
import content.source.ContentSource as WalletRepository

/**
 * The arguments shared with BaseFilmPaymentViewModel are passed up. The billing service, card,
 * cashback and the interactors used only by this class are kept in the fields below.
 */
abstract class BaseExecFilmPaymentViewModel(
    inAppBilling: PurchaseService?,
    purchaseOption: FilmPurchaseOption,
    filmInfo: FilmInfo,
    filmReferrer: FilmReferrer?,
    fromBlock: FromBlock?,
    purchasePage: PurchasePage?,
    paymentSession: PaymentSession,
    walletPurchase: WalletPurchase?,
    paymentCard: PaymentCard?,
    cashbackOption: CashbackOption?,
    userRepository: UserRepository,
    errorReporter: ErrorReporter,
    walletRepository: WalletRepository,
    supportContactsProvider: SupportContactsProvider,
    checkFilmPurchaseOrderInteractor: PurchaseMetadataRequest,
    execFilmPaymentInteractor: PaymentInfoLoader,
    activateCashbackInteractor: WalletPurchaseFetcher,
    updateContentDataInteractor: GetContentDataInteractor,
    purchasePostprocessor: ItemMapper<ContentData>?,
    inAppSettings: StoreAvailabilityChecker,
    filmPaymentStat: PurchaseStat,
    makeQrCodeInteractor: MakeQrCodeInteractor,
    getSupportChatLinkInteractor: ChatSupportRequest,
    networkStateProvider: NetworkStateProvider,
    mainThreadScheduler: Scheduler,
    workThreadScheduler: Scheduler,
    navigator: Navigator?,
    serviceId: Int
) : BaseFilmPaymentViewModel<FilmPurchaseOption, FilmPurchaseOrderMetadata>(
    purchaseOption, filmInfo, filmReferrer, fromBlock, purchasePage, paymentSession, walletPurchase,
    userRepository, errorReporter, walletRepository, supportContactsProvider, filmPaymentStat,
    makeQrCodeInteractor, getSupportChatLinkInteractor, networkStateProvider, mainThreadScheduler,
    workThreadScheduler, navigator
) {

    val inAppBilling: PurchaseService? = inAppBilling

    // Passed to execFilmPaymentInteractor as the card to pay with, and may be null.
    val paymentCard: PaymentCard? = paymentCard

    val cashbackOption: CashbackOption? = cashbackOption

    val checkFilmPurchaseOrderInteractor: PurchaseMetadataRequest = checkFilmPurchaseOrderInteractor

    val execFilmPaymentInteractor: PaymentInfoLoader = execFilmPaymentInteractor

    val activateCashbackInteractor: WalletPurchaseFetcher = activateCashbackInteractor

    val updateContentDataInteractor: GetContentDataInteractor = updateContentDataInteractor

    val purchasePostprocessor: ItemMapper<ContentData>? = purchasePostprocessor

    val inAppSettings: StoreAvailabilityChecker = inAppSettings

    val serviceId: Int = serviceId

    val purchaseRequests = SynchronizedLiveData<FilmPurchaseRequest>()

    // Told whether the payment screen ended with a purchase.
    abstract val screenResultDispatcher: ResultNotifier

    init {
        // A purchase option without an in-app product needs no billing check, so loading starts
        // right away.
        if (purchaseOption.inAppProduct == null) {
            subscribeToData()
        } else {
            // The result shows a loading state until the availability check answers.
            resultLiveData.setLoading()
            // In-app purchases wait until the billing availability is known
            inAppBilling?.isAvailable()?.subscribeOn(workThreadScheduler)?.observeOn(mainThreadScheduler)
                ?.subscribe(ConsumerSingleObserver(ViewModelCallback(this), ActionDispatcher(this)))
        }
    }

    override fun createDataSource(): Observable<FilmPurchaseOrderMetadata> {
        // The payment URL is used as the purchase id in every order read below. The !! throws at
        // once, before any observable is built, when the URL is null.
        val purchaseId = paymentSession.purchaseOrder.paymentUrl!!
        val metadata = getPurchaseOrderMetadata(purchaseId)
        // The same handler class is attached twice, with 0 here and with 1 at the end of the
        // chain. After the payment step the order is read again, so the 3-D Secure handler sees
        // the order's status after the payment.
        val statusHandler = FilmPurchaseStatusHandler(this, 0)
        // Each order read goes through FunctionDispatcher's observable. Each of its results then
        // triggers a fresh read of the same purchase id, and the emitted value itself is ignored.
        val paymentResult = metadata.doOnNext(statusHandler as Consumer<FilmPurchaseOrderMetadata>)
            .flatMap(FunctionDispatcher(this) as Function<FilmPurchaseOrderMetadata, Observable<FilmPurchaseOrderMetadata>>)
            .flatMap { getPurchaseOrderMetadata(purchaseId) }
            .doOnNext(PaymentStepHandler(this, 0) as Consumer<FilmPurchaseOrderMetadata>)
        // Only successful orders reach the last handlers: the paid order goes to the screen (its success dialog) and
        // the payment is reported, then the content data is refreshed.
        return paymentResult.filter { it.status.success }
            .doOnNext { order ->
                resultLiveData.postContent(order)
                // The spread operator flattens the pair arrays from filmParams and buildParams
                // into the event's parameters, next to the order id and the actual price.
                filmPaymentStat.reporter.reportEventWithPairs(
                    "P:PayComplete",
                    "purchase_id" to order.orderId,
                    *filmPaymentStat.filmParams(filmInfo.filmId, purchaseOption),
                    "film_actual_price" to paymentSession.actualPriceDetails.value,
                    *filmPaymentStat.buildParams(filmReferrer)
                )
            }
            .doOnNext(FilmPurchaseStatusHandler(this, 1) as Consumer<FilmPurchaseOrderMetadata>)
    }

    // The third argument to the interactor is always null here; subclasses may override this to
    // pass something else.
    open fun execFilmPayment(purchaseId: String): Observable<p_2<PaymentInfo>> {
        return execFilmPaymentInteractor(purchaseId, paymentCard, null)
    }

    // The interactor's result is cast to the order metadata stream that createDataSource chains
    // on.
    open fun getPurchaseOrderMetadata(purchaseId: String): Observable<FilmPurchaseOrderMetadata> {
        return checkFilmPurchaseOrderInteractor(purchaseId) as Observable<FilmPurchaseOrderMetadata>
    }
}
