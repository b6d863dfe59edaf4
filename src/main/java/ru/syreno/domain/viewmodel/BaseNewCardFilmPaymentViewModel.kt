/*
 * Drives payment for a film with a new card entered in a web form. The session stream from
 * createDataSource cancels any earlier purchase order check for each session and, when the session
 * has a payment URL, starts a new check whose subscription is kept in disposable.
 * disposeSubscription is the one place that check is released, both when a new session arrives and
 * when onRedirect sees the form reach the redirect host. onMessage turns form messages into a card
 * type on messageLiveData, and logPayFormView reports whether the form was shown.
 */
package ru.syreno.domain.viewmodel

import analytics.events.TemplateErrorReporter
import androidx.annotation.CallSuper
import androidx.lifecycle.MutableLiveData
import content.source.ContentSource
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import app.loaders.MakeQrCodeInteractor
import app.android.res.Navigator
import app.android.res.NetworkStateProvider
import app.content.PciDssData
import app.content.PciDssMessage
import app.content.PciDssPayload
import android.net.Uri
import app.android.res.WebMessage
import ru.syreno.data.model.payment.FilmPurchaseOrderMetadata
import purchase.ChatSupportRequest
import purchase.PurchaseMetadataRequest
import app.reporting.ErrorReporter
import ru.syreno.data.model.content.FilmPurchaseOption
import ru.syreno.data.model.payment.WalletPurchase
import ru.syreno.data.utils.toObservable
import ru.syreno.domain.model.FilmInfo
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.PaymentSession
import ru.syreno.domain.model.PurchasePage
import ru.syreno.domain.stat.PurchaseStat
import app.sources.GallerySource
import state.postContent
import subscription.SubscriptionSource

abstract class BaseNewCardFilmPaymentViewModel(
    purchaseOption: FilmPurchaseOption,
    filmInfo: FilmInfo,
    filmReferrer: FilmReferrer?,
    fromBlock: FromBlock?,
    purchasePage: PurchasePage?,
    paymentSession: PaymentSession,
    walletPurchase: WalletPurchase?,
    userRepository: SubscriptionSource,
    errorReporter: ErrorReporter,
    walletRepository: ContentSource,
    private val checkFilmPurchaseOrderInteractor: PurchaseMetadataRequest,
    supportContactsProvider: GallerySource,
    filmPaymentStat: PurchaseStat,
    private val paymentMessageParser: (String) -> PciDssPayload?,
    val newCardTemplateMonitoring: TemplateErrorReporter,
    makeQrCodeInteractor: MakeQrCodeInteractor,
    getSupportChatLinkInteractor: ChatSupportRequest,
    networkStateProvider: NetworkStateProvider,
    mainThreadScheduler: Scheduler,
    workThreadScheduler: Scheduler,
    navigator: Navigator?

) : BaseFilmPaymentViewModel<FilmPurchaseOption, PaymentSession>(
    purchaseOption,
    filmInfo,
    filmReferrer,
    fromBlock,
    purchasePage,
    paymentSession,
    walletPurchase,
    userRepository,
    errorReporter,
    walletRepository,
    supportContactsProvider,
    filmPaymentStat,
    makeQrCodeInteractor,
    getSupportChatLinkInteractor,
    networkStateProvider,
    mainThreadScheduler,
    workThreadScheduler,
    navigator
) {

    /**
     * The running purchase order check; it is replaced for every session and set to null once
     * released.
     */
    var disposable: Disposable? = null
    /**
     * Card type reported by the form, or null for messages that carry none.
     */
    val messageLiveData = MutableLiveData<String>()

    init {
        // Runs while this base class is being constructed, before any subclass property
        // initializers have run.
        subscribeToData()
    }

    override fun createDataSource(): Observable<PaymentSession> {
        return paymentSession.toObservable()
            .doOnNext { disposeSubscription() }
            .doOnNext { session ->
                val paymentUrl = session.paymentInfo?.paymentUrl
                if (paymentUrl != null) {
                    // The payment URL itself is passed as the order id; results and errors of the
                    // check are both ignored here.
                    this.disposable = checkPurchaseOrder(paymentUrl)
                        .subscribe({}, {})
                }
            }
    }

    override fun resetSubscription() {
        // A session that already has an order and a payment form is republished instead of being reloaded
        if (this.resultLiveData.value?.content?.purchaseOrder != null &&
            this.resultLiveData.value?.content?.paymentInfo?.paymentUrl != null
        ) {
            this.resultLiveData.postContent(this.resultLiveData.value?.content!!)
        } else {
            // A session with an order but no payment URL, a URL but no order, or no content at all
            // falls through here.
            super.resetSubscription()
        }
    }

    open fun checkPurchaseOrder(purchaseId: String): Observable<FilmPurchaseOrderMetadata> =
        checkFilmPurchaseOrderInteractor(purchaseId) as Observable<FilmPurchaseOrderMetadata>

    /**
     * The form ends on the fixed redirect address; the screen then hands the order back. Returns
     * whether the address was that one.
     */
    fun onRedirect(url: String): Boolean {
        val isRedirect = "new.card.template.redirect" == Uri.parse(url).host
        if (isRedirect) disposeSubscription()
        return isRedirect
    }

    // The form reports the type of the card being entered; any other message posts null.
    fun onMessage(message: WebMessage) {
        // The raw data string goes through paymentMessageParser; no data, a string the parser
        // rejects, or a payload of another type all end as null.
        val payload = message.data?.let(paymentMessageParser) as? PciDssMessage
        // postValue lets this be called off the main thread.
        messageLiveData.postValue((payload?.data as? PciDssData.CardData)?.cardType)
    }

    @CallSuper
    open fun disposeSubscription() {
        this.disposable?.dispose()
        // Clearing the field makes a second call a no-op.
        this.disposable = null
    }

    fun logPayFormView(success: Boolean) {
        val stat = this.filmPaymentStat
        // The event carries the film parameters built from the film id and purchase option, plus
        // success as the yes or no value from the stat object.
        stat.reporter.reportEventWithPairs(
            "P:PayFormView",
            *stat.filmParams(this.filmInfo.filmId, this.purchaseOption),
            "success" to stat.yesNo(success)
        )
    }
}
