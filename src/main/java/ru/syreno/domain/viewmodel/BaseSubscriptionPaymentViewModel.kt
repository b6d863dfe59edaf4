/*
 * Base for subscription purchase screens. Subclasses supply the payment stream, and this class
 * wires it up and handles success. createDataSource wraps createPaymentSingle so that each emitted
 * value is also pushed into resultLiveData. onSuccess then reports the payment, and for the film
 * details page also the movie card offer. After that it replaces the current screen with the
 * success dialog. sendPurchaseAnalytics is a separate call that reports an order through the
 * subscription request factory, but only when an order id is given.
 */
package ru.syreno.domain.viewmodel

import app.sources.GallerySource as SupportContactsProvider
import io.reactivex.Observable
import io.reactivex.Scheduler
import app.loaders.MakeQrCodeInteractor
import io.reactivex.internal.functions.Functions
import purchase.ChatSupportRequest as GetSupportChatLinkInteractor
import purchase.SubscriptionRequestFactory
import app.android.res.Navigator
import app.android.res.NetworkStateProvider
import app.callbacks2.LiveDataConsumer
import app.reporting.ErrorReporter
import subscription.SubscriptionSource
import ru.syreno.data.model.subscription.SubscriptionOption
import ru.syreno.domain.analytics.MovieCardOfferAnalytics
import ru.syreno.domain.gift.ValidGiftAction
import ru.syreno.domain.model.ContentPosition
import ru.syreno.domain.model.FilmInfo
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.PurchasePage
import ru.syreno.domain.model.SubscriptionPromocode
import purchase.callback.PaymentActionListener

abstract class BaseSubscriptionPaymentViewModel<T>(
    val subscriptionOption: SubscriptionOption,
    val filmInfo: FilmInfo?,
    filmReferrer: FilmReferrer?,
    fromBlock: FromBlock?,
    purchasePage: PurchasePage?,
    val contentPosition: ContentPosition?,
    val subscriptionPromocode: SubscriptionPromocode?,
    val giftAction: ValidGiftAction?,
    userRepository: SubscriptionSource,
    errorReporter: ErrorReporter,
    private val sendSubscriptionPurchaseAnalyticsInteractor: SubscriptionRequestFactory,
    private val purchasesAnalytics: PaymentActionListener?,
    private val movieCardOfferAnalytics: MovieCardOfferAnalytics?,
    supportContactsProvider: SupportContactsProvider,
    makeQrCodeInteractor: MakeQrCodeInteractor,
    getSupportChatLinkInteractor: GetSupportChatLinkInteractor,
    networkStateProvider: NetworkStateProvider,
    mainThreadScheduler: Scheduler,
    workThreadScheduler: Scheduler,
    navigator: Navigator?,
) : BasePaymentViewModel<SubscriptionOption, T>(
    subscriptionOption,
    filmReferrer,
    fromBlock,
    purchasePage,
    userRepository,
    errorReporter,
    supportContactsProvider,
    makeQrCodeInteractor,
    getSupportChatLinkInteractor,
    networkStateProvider,
    mainThreadScheduler,
    workThreadScheduler,
    navigator
) {

    /**
     * Subclasses build the actual payment request here; every item it emits also reaches
     * resultLiveData through createDataSource.
     */
    abstract fun createPaymentSingle(): Observable<T>

    /**
     * Final so that no subclass can drop the LiveData hookup around the payment stream.
     */
    final override fun createDataSource(): Observable<T> {
        return createPaymentSingle()
            .doOnNext(LiveDataConsumer(resultLiveData, 1))
    }

    /**
     * All success handling, including the navigation to the success dialog, lives in
     * sendSuccessAnalytics.
     */
    override fun onSuccess() {
        sendSuccessAnalytics()
    }

    fun sendSuccessAnalytics() {
        // Skipped entirely when purchasesAnalytics is null. A missing content position gives null
        // selection fields, -1 for the position and an empty string for the ids.
        purchasesAnalytics?.onStartPayment(
            purchasePage,
            contentPosition?.selectionId,
            subscriptionOption,
            contentPosition?.selectionId,
            contentPosition?.selectionTitle,
            contentPosition?.selectionPosition ?: -1,
            contentPosition?.selectionIds ?: ""
        )
        // The comparison is by enum name, so a null purchasePage never matches and only the film
        // details page tracks a SUCCEED offer.
        if (purchasePage?.name == PurchasePage.FILM_DETAILS.name) {
            movieCardOfferAnalytics?.trackOffer(
                filmInfo?.filmId,
                filmInfo?.title,
                filmReferrer?.selectionId,
                purchaseOption,
                MovieCardOfferAnalytics.Event.SUCCEED
            )
        }

        // replace = true swaps out the payment screen instead of stacking on it. The args follow
        // the order of the first three parameters of
        // BaseSubscriptionPaymentSuccessDialogViewModel. They are always a RegularOption, so that
        // dialog's getSubscriptionName takes its RegularOption branch.
        navigator?.navigate(
            screen = "SUBSCRIPTION_PAYMENT_SUCCESS_DIALOG",
            replace = true,
            args = *arrayOf(
                SubscriptionPaymentSuccessArgs.RegularOption(purchaseOption),
                filmInfo,
                giftAction
            )
        )
    }

    fun sendPurchaseAnalytics(orderId: Long?) {
        // Without an order id, nothing is requested or sent.
        if (orderId == null) return
        // Fields come from the film info, the content position, fromBlock and purchasePage, each
        // null when its source is null. The second argument and the trailing flag are fixed.
        subscribeToMain(
            sendSubscriptionPurchaseAnalyticsInteractor.create(
                filmInfo?.filmId,
                null,
                orderId,
                contentPosition?.selectionId,
                contentPosition?.selectionTitle,
                contentPosition?.position,
                contentPosition?.selectionWindowId,
                contentPosition?.selectionPosition,
                fromBlock?.description,
                purchasePage?.value,
                false
            )
        )
    }
}
