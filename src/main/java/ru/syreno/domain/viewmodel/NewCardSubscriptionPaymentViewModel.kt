/*
 * Builds the payment stream for a subscription paid with a new card, and picks one of three routes
 * by the kind of promocode held. A gift promocode is activated through its interactor. A regular
 * promocode goes through an order source and its mappers. With no promocode, payment runs directly
 * with the option's promo and billing ids. All three routes end in the same order consumer and the
 * same mapping to SubscriptionPaymentData. The rest of the class re-posts existing results,
 * navigates to the payment execution screen with an order id, and reports the pay form outcome.
 */
package ru.syreno.domain.viewmodel

import purchase.callback.PaymentActionListener
import app.android.res.Navigator
import app.android.res.NetworkStateProvider
import app.android.res.ResultNotifier
import app.user.EmailProvider
import purchase.ChatSupportRequest as GetSupportChatLinkInteractor
import promocode.ActivatePromocodeInteractor as NewCardActivateSubscriptionPromocodeInteractor
import interactor.NewCardExecSubscriptionPaymentInteractor
import interactor.PaymentDataMapper
import interactor.PromocodePaymentResultMapper
import purchase.SubscriptionRequestFactory as SendSubscriptionPurchaseAnalyticsInteractor
import purchase.ActivatedPromocodePurchaser as SubscriptionActivatedPromocodePaymentInteractor
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.schedulers.Schedulers
import app.functions2.ResultMapper
import app.functions2.DispatchFunction as GiftPaymentMapper
import app.functions2.ViewModelFunction as PromocodePaymentMapper
import analytics.events.TemplateErrorReporter as NewCardTemplateMonitoring
import order.PromocodeOrderSource
import app.reporting.ErrorReporter
import ru.syreno.data.model.subscription.SubscriptionOption
import ru.syreno.domain.analytics.MovieCardOfferAnalytics
import ru.syreno.domain.gift.ValidGiftAction
import ru.syreno.domain.model.ContentPosition
import ru.syreno.domain.model.FilmInfo
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.PurchaseOrderId
import ru.syreno.domain.model.PurchasePage
import ru.syreno.domain.model.SubscriptionPromocode
import ru.syreno.domain.stat.SubscriptionParams
import app.callbacks2.ViewModelCallback as ExecPaymentConsumer
import app.callbacks2.ActionDispatcher2 as PaymentOrderConsumer
import app.callbacks2.PaymentScreenResult
import app.callbacks2.StartupCombiner as PromocodeOrderConsumer
import app.callbacks2.UrlState as SubscriptionPaymentData
import app.state2.StateLiveDataHelper
import app.sources.GallerySource as SupportContactsProvider
import app.loaders.MakeQrCodeInteractor
import subscription.SubscriptionSource as UserRepository

class NewCardSubscriptionPaymentViewModel(
    subscriptionOption: SubscriptionOption,
    filmInfo: FilmInfo?,
    filmReferrer: FilmReferrer?,
    fromBlock: FromBlock?,
    purchasePage: PurchasePage?,
    contentPosition: ContentPosition?,
    subscriptionPromocode: SubscriptionPromocode?,
    giftAction: ValidGiftAction?,
    val userEmailProvider: EmailProvider,
    userRepository: UserRepository,
    errorReporter: ErrorReporter,
    supportContactsProvider: SupportContactsProvider,
    val newCardExecSubscriptionPaymentInteractor: NewCardExecSubscriptionPaymentInteractor,
    val subscriptionActivatedPromocodePaymentInteractor: SubscriptionActivatedPromocodePaymentInteractor,
    sendSubscriptionPurchaseAnalyticsInteractor: SendSubscriptionPurchaseAnalyticsInteractor,
    val newCardActivateSubscriptionPromocodeInteractor: NewCardActivateSubscriptionPromocodeInteractor,
    paymentActionListener: PaymentActionListener?,
    analytics: MovieCardOfferAnalytics?,
    val subscriptionPaymentStat: SubscriptionParams,
    val newCardTemplateMonitoring: NewCardTemplateMonitoring,
    makeQrCodeInteractor: MakeQrCodeInteractor,
    getSupportChatLinkInteractor: GetSupportChatLinkInteractor,
    networkStateProvider: NetworkStateProvider,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    workThreadScheduler: Scheduler = Schedulers.io(),
    navigator: Navigator?,
    val screenResultDispatcher: ResultNotifier,
) : BaseSubscriptionPaymentViewModel<SubscriptionPaymentData>(
    subscriptionOption = subscriptionOption,
    filmInfo = filmInfo,
    filmReferrer = filmReferrer,
    fromBlock = fromBlock,
    purchasePage = purchasePage,
    contentPosition = contentPosition,
    subscriptionPromocode = subscriptionPromocode,
    giftAction = giftAction,
    userRepository = userRepository,
    errorReporter = errorReporter,
    sendSubscriptionPurchaseAnalyticsInteractor = sendSubscriptionPurchaseAnalyticsInteractor,
    purchasesAnalytics = paymentActionListener,
    movieCardOfferAnalytics = analytics,
    supportContactsProvider = supportContactsProvider,
    makeQrCodeInteractor = makeQrCodeInteractor,
    getSupportChatLinkInteractor = getSupportChatLinkInteractor,
    networkStateProvider = networkStateProvider,
    mainThreadScheduler = mainThreadScheduler,
    workThreadScheduler = workThreadScheduler,
    navigator = navigator
) {

    // @Volatile makes a write from one thread visible to reads on other threads, since the Rx
    // chains here move between the work and main schedulers; null means no order id is held.
    @Volatile
    var pendingPurchaseOrderId: Long? = null

    // The payment starts as soon as the view model is built, as in the other payment view models.
    init {
        subscribeToData()
    }

    // If the result live data already holds content, that same content is posted again instead of
    // running the base reset; only an empty result falls back to super.
    override fun resetSubscription() {
        val liveData = resultLiveData
        val content = liveData.value?.content
        // The value is read once into content, so the null check and the post use the same object
        // even if the live data changes between them.
        if (content != null) {
            StateLiveDataHelper.postContent(liveData, content)
        } else {
            super.resetSubscription()
        }
    }

    override fun createPaymentSingle(): Observable<SubscriptionPaymentData> {
        // The promocode is captured in a local val so each branch can smart-cast it and read its
        // fields; the when covers Gift, Regular and null, so a new SubscriptionPromocode subtype
        // will not compile until it gets a branch here.
        val purchaseOrderObservable = when (val promocode = subscriptionPromocode) {
            is SubscriptionPromocode.Gift -> {
                // Apply gift promocode
                newCardActivateSubscriptionPromocodeInteractor.a(
                    purchasePage?.value,
                    filmInfo?.kpId,
                    promocode.promocode,
                    promocode.isPrototype,
                    null,
                    "https://new.card.template.redirect/"
                ).map { GiftPaymentMapper(this).apply(it) }
            }

            is SubscriptionPromocode.Regular -> {
                // Apply regular promocode
                SingleFromCallable(PromocodeOrderSource(this))
                    .flatMapObservable<Any>(PromocodePaymentMapper(this) as io.reactivex.functions.Function<String, Observable<Any>>)
                    .doOnNext(PromocodeOrderConsumer(this))
                    .map(PromocodePaymentResultMapper.INSTANCE)
            }

            // Without a promocode the payment runs with the option's promoId and billingProductId.
            // ExecPaymentConsumer sees each raw result before it is mapped to a purchase status.
            null -> newCardExecSubscriptionPaymentInteractor(
                purchasePage?.value,
                filmInfo?.kpId,
                subscriptionOption.promoId,
                subscriptionOption.billingProductId,
                null
            ).doOnNext(ExecPaymentConsumer(this))
                .map(ResultMapper.subscriptionPurchaseStatus)
        }

        // Every route passes through PaymentOrderConsumer and PaymentDataMapper, so per-order
        // handling is written once and runs the same way for gift, regular and direct payments.
        return purchaseOrderObservable.doOnNext(PaymentOrderConsumer(this))
            .map(PaymentDataMapper.INSTANCE)
    }

    // Opens EXEC_SUBSCRIPTION_PAYMENT with the whole purchase context, and the order id wrapped in
    // PurchaseOrderId as the last argument; navigator!! throws NullPointerException when the view
    // model was built without a navigator.
    fun sendPaymentEvent(purchaseOrderId: Long) {
        navigator!!.navigate(
            "EXEC_SUBSCRIPTION_PAYMENT",
            args = *arrayOf(
                subscriptionOption,
                filmInfo,
                filmReferrer,
                fromBlock,
                purchasePage,
                contentPosition,
                subscriptionPromocode,
                giftAction,
                PurchaseOrderId(purchaseOrderId)
            )
        )
    }

    // On success a PaymentScreenResult(true) is posted first; on failure nothing is posted. Both
    // cases then report P:SubPayFormView.
    fun sendPayFormAnalytics(isSuccess: Boolean) {
        if (isSuccess) {
            screenResultDispatcher.post(PaymentScreenResult(true))
        }

        val stat = subscriptionPaymentStat
        val filmId = filmInfo?.filmId
        val reporter = stat.reporter
        val success = stat.yesNo(isSuccess)
        reporter.reportEventWithPairs(
            "P:SubPayFormView",
            *stat.subscriptionParams(filmId, subscriptionOption),
            "success" to success
        )
    }
}
