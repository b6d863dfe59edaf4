package ru.syreno.domain.viewmodel

import app.sources.GallerySource
import storecheck.StoreAvailabilityChecker
import io.reactivex.Observable
import io.reactivex.Scheduler
import app.passportimage.SwitchCallable
import app.loaders.MakeQrCodeInteractor
import app.user.EmailProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import user.SubscriptionSettings
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.mixed.SingleFlatMapObservable
import io.reactivex.internal.operators.observable.ObservableError
import io.reactivex.internal.operators.observable.ObservableJust
import io.reactivex.internal.operators.single.SingleFlatMap
import purchase.ActivatedPromocodePurchaser
import purchase.BillingTarget
import purchase.ChatSupportRequest
import purchase.PaymentCardPromocodeRequest
import purchase.PollingSubscriptionRequest
import purchase.PurchaseOrderInteractor
import purchase.SubscriptionRequestFactory as SendSubscriptionPurchaseAnalyticsInteractor
import app.android.res.Navigator
import app.android.res.NetworkStateProvider
import app.android.res.ResultNotifier
import app.android.res.SynchronizedLiveData
import app.callbacks2.PaymentStatusConsumer
import app.callbacks2.PurchaseOrderMapper
import app.callbacks2.ScreenDataCombiner
import app.callbacks2.StartupCombiner
import app.callbacks2.SubscriptionPaymentFunction
import app.callbacks2.ViewModelCallback
import app.reporting.ErrorReporter
import subscription.SubscriptionSource as UserRepository
import ru.syreno.billing.api.StoreBuyResult
import ru.syreno.domain.viewmodel.InAppPurchaseException
import ru.syreno.data.exception.InvalidPurchaseStatusException
import ru.syreno.data.model.payment.CreateSubscriptionPurchaseStatus
import ru.syreno.data.model.payment.PaymentCard
import ru.syreno.data.model.subscription.SubscriptionOption
import ru.syreno.data.utils.observableError
import ru.syreno.data.utils.observableOf
import ru.syreno.domain.analytics.MovieCardOfferAnalytics
import ru.syreno.domain.gift.ValidGiftAction
import ru.syreno.domain.model.ContentPosition
import ru.syreno.domain.model.FilmInfo
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.PurchasePage
import ru.syreno.domain.model.SubscriptionPromocode
import ru.syreno.domain.stat.SubscriptionParams
import billing.PurchaseService
import app.functions2.FunctionDispatcher
import app.functions2.PromocodeResultMapper
import app.functions2.RegularPromocodeFunction
import purchase.callback.PaymentAnalyticsReporter
import app.analytics.PurchasesAnalytics as PaymentAnalyticsTracker
import app.payment.PurchaseState
import inject.ValueProvider
import io.reactivex.schedulers.Schedulers

/**
 * View model for subscription payment execution.
 */
public class ExecSubscriptionPaymentViewModel public constructor(
    public val purchaseService: PurchaseService?,
    option: SubscriptionOption,
    info: FilmInfo?,
    referrer: FilmReferrer?,
    fromBlock: FromBlock?,
    page: PurchasePage?,
    position: ContentPosition?,
    promocode: SubscriptionPromocode?,
    validGiftAction: ValidGiftAction?,
    public val card: PaymentCard?,
    public val inAppSettings: StoreAvailabilityChecker,
    public val uid: Long?,
    public val userEmailProvider: EmailProvider,
    userRepository: UserRepository,
    errorReporter: ErrorReporter,
    supportContactsProvider: GallerySource,
    public val execSubscriptionPaymentInteractor: BillingTarget,
    sendSubscriptionPurchaseAnalyticsInteractor: SendSubscriptionPurchaseAnalyticsInteractor,
    paymentAnalyticsTracker: PaymentAnalyticsTracker?,
    movieCardOfferAnalytics: MovieCardOfferAnalytics?,
    public val paymentAnalyticsReporter: PaymentAnalyticsReporter?,
    public val activateSubscriptionPromocodeInteractor: PaymentCardPromocodeRequest,
    public val subscriptionActivatedPromocodePaymentInteractor: ActivatedPromocodePurchaser,
    public val checkSubscriptionPurchaseOrderInteractor: PurchaseOrderInteractor,
    public val waitForUserSubscriptionInteractor: PollingSubscriptionRequest,
    public val subscriptionSettingsProvider: ValueProvider<SubscriptionSettings>?,
    public val subscriptionPaymentStat: SubscriptionParams,
    makeQrCodeInteractor: MakeQrCodeInteractor,
    getSupportChatLinkInteractor: ChatSupportRequest,
    networkStateProvider: NetworkStateProvider,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    workThreadScheduler: Scheduler = Schedulers.io(),
    navigator: Navigator?,
    public val screenResultDispatcher: ResultNotifier,
) : BaseSubscriptionPaymentViewModel<PurchaseState>(
    option,
    info,
    referrer,
    fromBlock,
    page,
    position,
    promocode,
    validGiftAction,
    userRepository,
    errorReporter,
    sendSubscriptionPurchaseAnalyticsInteractor,
    paymentAnalyticsTracker,
    movieCardOfferAnalytics,
    supportContactsProvider,
    makeQrCodeInteractor,
    getSupportChatLinkInteractor,
    networkStateProvider,
    mainThreadScheduler,
    workThreadScheduler,
    null
) {

    // Stays null until a store purchase returns. A non-null value makes the no-card path report
    // IN_APP_AFTER_BUY, and onPause reads its error status.
    public var storeBuyResult: StoreBuyResult? = null
    public val source: SynchronizedLiveData<String> = SynchronizedLiveData()
    // Null when the option carries no in-app payload. It is the last fallback before the no-card
    // path fails.
    public val inAppPreBuyPurchaseOrderId: String? = option.inAppPayload?.purchaseOrderId

    // Kotlin runs property initializers in declaration order, so the properties above are already
    // set when the check starts. Keep them declared before this block.
    init {
        checkPurchaseStatus()
    }

    // Does nothing when purchaseService is null. Otherwise the connect result is flat-mapped
    // through SubscriptionPaymentFunction mode 0, and its outcome goes to ViewModelCallback and
    // PaymentStatusConsumer mode 0.
    override fun startStorePurchase() {
        purchaseService?.connect()?.let { single ->
            SingleFlatMap(single, SubscriptionPaymentFunction(this, 0))
                .m(workThreadScheduler)
                .j(mainThreadScheduler)
                .a(ConsumerSingleObserver(ViewModelCallback(this), PaymentStatusConsumer(this, 0)))
        }
    }

    // Acts only when the last store result has an error status. A missing result, or one without
    // an error, leaves the screen untouched.
    override fun onPause() {
        val result = storeBuyResult
        if (result?.errorStatus != null) {
            if (result.errorStatus != StoreBuyResult.ErrorStatus.CANCEL) {
                result.errorStatus?.let { onStoreBuyError(it) }
                // The status is handed to onStoreBuyError before the throw, so the handler sees it
                // even though onPause does not return normally.
                throw InAppPurchaseException()
            }
            // A cancelled store purchase just leaves the screen
            navigator?.back()
        }
    }

    // Path precedence. With a card, the promocode kind picks the request. Without a card, uid
    // wins, then a store result, then a pre-buy order id. With none of these the stream fails with
    // InvalidPurchaseStatusException.
    override fun createPaymentSingle(): Observable<PurchaseState> {
        val statusObservable = if (card != null) {
            when (val promocode = promocode) {
                is SubscriptionPromocode.Gift ->
                    activateSubscriptionPromocodeInteractor.activate(
                        purchasePage?.value,
                        filmInfo?.contentId,
                        promocode.promocode,
                        promocode.times,
                        card
                    ).j(PromocodeResultMapper(this))

                is SubscriptionPromocode.Regular ->
                    SingleFlatMapObservable(
                        io.reactivex.internal.operators.single.d_2(SwitchCallable(this)),
                        RegularPromocodeFunction(this, card)
                    )

                // A plain card payment sends the option id, its billing product id and the card's
                // payment method id. Each event reaches PaymentStatusConsumer mode 1 before
                // mapping.
                null ->
                    execSubscriptionPaymentInteractor.execute(
                        purchasePage?.value,
                        filmInfo?.contentId,
                        subscriptionOption.id,
                        subscriptionOption.billingProductId,
                        card.paymentMethodId,
                        null
                    )
                        .doOnEach(PaymentStatusConsumer(this, 1), Functions.EMPTY_CONSUMER, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
                        .j(PurchaseOrderMapper(this))
            }
        } else when {
            // Checked first, so a known uid reports SUCCESS even when a store result or pre-buy
            // order id is also present.
            uid != null ->
                observableOf(uid to CreateSubscriptionPurchaseStatus.SUCCESS)
            storeBuyResult != null ->
                observableOf(null to CreateSubscriptionPurchaseStatus.IN_APP_AFTER_BUY)
            inAppPreBuyPurchaseOrderId != null ->
                observableOf(null to CreateSubscriptionPurchaseStatus.IN_APP_PRE_BUY)
            else ->
                observableError(InvalidPurchaseStatusException())
        }
        // Every status event, including from the card paths, goes to StartupCombiner first. It is
        // then combined through ScreenDataCombiner and mapped by FunctionDispatcher and
        // SubscriptionPaymentFunction mode 1.
        return io.reactivex.internal.operators.observable.k_2(
            statusObservable.doOnEach(StartupCombiner(this), Functions.EMPTY_CONSUMER, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION),
            ScreenDataCombiner.INSTANCE
        )
            .j(FunctionDispatcher(this))
            .j(SubscriptionPaymentFunction(this, 1))
    }

    // Emits exactly one pair when uid is non-null; error passes through, even when null. A null
    // uid fails the stream with InvalidPurchaseStatusException.
    public fun getUidPairObservable(
        uid: Long?,
        error: PurchaseState?
    ): Observable<Pair<Long, PurchaseState?>> {
        return if (uid != null) {
            ObservableJust(uid to error)
        } else {
            ObservableError(Functions.JustValue<Any, Throwable>(InvalidPurchaseStatusException()))
        }
    }
}
