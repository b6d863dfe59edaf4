package ru.syreno.domain.viewmodel

import app.sources.GallerySource
import storecheck.StoreAvailabilityChecker
import io.reactivex.Observable
import io.reactivex.Scheduler
import app.passportimage.SwitchCallable
import app.loaders.MakeQrCodeInteractor
import app.user.EmailProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import user.Subscription2 as SubscriptionSettings
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.mixed.SingleFlatMapObservable
import io.reactivex.internal.operators.observable.ObservableJust
import io.reactivex.internal.operators.single.SingleFlatMap
import purchase.ActivatedPromocodePurchaser
import purchase.SubscriptionOrderLoader as BillingTarget
import purchase.ChatSupportRequest
import purchase.PaymentCardPromocodeRequest
import purchase.PollingSubscriptionRequest
import purchase.PurchaseOrderInteractor
import purchase.SubscriptionRequestFactory as SendSubscriptionPurchaseAnalyticsInteractor
import app.android.res.Navigator
import app.android.res.NetworkStateProvider
import app.android.res.ResultNotifier
import app.android.res.SynchronizedLiveData
import app.callbacks2.SubscriptionPaymentConsumer as PaymentStatusConsumer
import app.callbacks2.PurchaseOrderMapper
import app.callbacks2.ScreenDataCombiner
import app.callbacks2.StartupCombiner
import app.callbacks2.SubscriptionPaymentStatusMapper as SubscriptionPaymentFunction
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
import app.functions2.DispatchFunction
import app.functions2.FunctionDispatcher as PromocodeResultMapper
import app.functions2.RegularPromocodeFunction
import purchase.callback.PaymentCompletionListener as PaymentAnalyticsReporter
import purchase.callback.PaymentActionListener as PaymentAnalyticsTracker
import app.payment.PurchaseState
import film.playback.ItemMapper as ValueProvider
import io.reactivex.schedulers.Schedulers

/**
 * View model for subscription payment execution.
 */
public class ExecSubscriptionPaymentViewModel public constructor(
    public val purchaseSource: PurchaseService?,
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
    navigator
) {

    // Stays null until a store purchase returns. A non-null value makes the no-card path report
    // IN_APP_AFTER_BUY, and onPause reads its error status.
    public var storeBuyResult: StoreBuyResult? = null
    // Hears the subscription details that follow a completed payment; none when null.
    @JvmField public var subscriptionCallback: film.playback.ItemMapper<user.UserSubscriptionDetails>? = null
    public val messages: SynchronizedLiveData<String> = SynchronizedLiveData()
    // The option's store product; null when the option carries no in-app payload. It is the last
    // fallback before the no-card path fails, and the product the store order is requested for.
    public val inAppPreBuyPurchaseOrderId: String? = option.inAppPayload?.inAppProduct

    // Kotlin runs property initializers in declaration order, so the properties above are already
    // set when the payment starts. Keep them declared before this block.
    init {
        subscribeToData()
    }

    // Does nothing when purchaseSource is null. Otherwise the availability result is flat-mapped
    // through SubscriptionPaymentFunction mode 0, and its outcome goes to ViewModelCallback and
    // PaymentStatusConsumer mode 0.
    override fun onPreBuy() {
        purchaseSource?.isAvailable()?.let { single ->
            SingleFlatMap(single, SubscriptionPaymentFunction(this, 0) as Function<Boolean, SingleSource<String>>)
                .subscribeOn(workThreadScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(ConsumerSingleObserver(ViewModelCallback(this) as Consumer<String>, PaymentStatusConsumer(this, 0) as Consumer<Throwable>))
        }
    }

    // Acts only when the last store result has an error status. A missing result, or one without
    // an error, leaves the screen untouched.
    override fun onAfterBuy() {
        val result = storeBuyResult
        if (result?.errorStatus != null) {
            if (result.errorStatus != StoreBuyResult.ErrorStatus.CANCEL) {
                result.errorStatus?.let { it.reportBuyError() }
                // The status is reported before the throw, so the report is made even though
                // onAfterBuy does not return normally.
                throw InAppPurchaseException(result.errorStatus.toString())
            }
            // A cancelled store purchase just leaves the screen
            navigator?.back()
        }
    }

    // Path precedence. With a card, the promocode kind picks the request. Without a card, uid
    // wins, then a store result, then a pre-buy order id. With none of these the stream fails with
    // InvalidPurchaseStatusException.
    override fun createPaymentSingle(): Observable<PurchaseState> {
        val statusObservable: Observable<Pair<Long?, PurchaseState?>> = if (card != null) {
            when (val promocode = subscriptionPromocode) {
                is SubscriptionPromocode.Gift ->
                    activateSubscriptionPromocodeInteractor.activate(
                        purchasePage?.value,
                        filmInfo?.kpId,
                        promocode.promocode,
                        promocode.isPrototype,
                        card
                    ).flatMap(PromocodeResultMapper(this) as Function<Any, Observable<Pair<Long?, PurchaseState?>>>)

                is SubscriptionPromocode.Regular ->
                    SingleFlatMapObservable(
                        SingleFromCallable(SwitchCallable(this) as java.util.concurrent.Callable<String>),
                        RegularPromocodeFunction(this, card)
                    )

                // A plain card payment sends the option's promo id, its billing product id and the
                // card's id. Each order reaches PaymentStatusConsumer mode 1 before mapping.
                null ->
                    execSubscriptionPaymentInteractor.invoke(
                        purchasePage?.value,
                        filmInfo?.kpId,
                        subscriptionOption.promoId,
                        subscriptionOption.billingProductId,
                        card.id
                    )
                        .doOnNext(PaymentStatusConsumer(this, 1) as Consumer<Any>)
                        .flatMap(PurchaseOrderMapper(this, 0) as Function<Any, Observable<Pair<Long?, PurchaseState?>>>)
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
        // Every status event, including from the card paths, goes to StartupCombiner first. Pre-buy
        // states are then dropped by ScreenDataCombiner, and the rest are mapped by
        // DispatchFunction and SubscriptionPaymentFunction mode 1.
        return statusObservable.doOnNext(StartupCombiner(this) as Consumer<Any>)
            .filter(ScreenDataCombiner.VARIANT_0 as Predicate<Any>)
            .flatMap(DispatchFunction(this) as Function<Any, Observable<PurchaseState>>)
            .flatMap(SubscriptionPaymentFunction(this, 1) as Function<Any, Observable<PurchaseState>>)
    }

    // Emits exactly one pair when uid is non-null; the status passes through, even when null. A
    // null uid fails the stream with InvalidPurchaseStatusException.
    public fun getSuccessPurchaseStatusObservable(
        uid: Long?,
        error: PurchaseState?
    ): Observable<Pair<Long?, PurchaseState?>> {
        return if (uid != null) {
            ObservableJust(uid to error)
        } else {
            observableError(InvalidPurchaseStatusException())
        }
    }
}
