/*
 * Specialises the new-card film payment flow for purchases that may belong to a bundle. It passes
 * the shared dependencies to BaseNewCardFilmPaymentViewModel and keeps bundleData, cashbackOption
 * and the bundle order check for itself. It overrides two steps: after the base disposes its
 * subscription it navigates to EXEC_FILM_PAYMENT with the purchase arguments, and when the base
 * checks a purchase order it switches to the bundle check if bundleData is present.
 */
package ru.syreno.domain.viewmodel

import app.android.res.Navigator
import app.android.res.navigate
import app.content.PciDssPayload
import app.android.res.NetworkStateProvider
import app.functions2.ResponseMapper
import app.loaders.MakeQrCodeInteractor
import app.reporting.ErrorReporter
import app.sources.GallerySource
import analytics.events.TemplateErrorReporter
import content.source.ContentSource
import io.reactivex.Observable
import io.reactivex.Scheduler
import purchase.ChatSupportRequest
import purchase.PurchaseMetadataRequest
import purchase.TemplateFetchRequest
import subscription.SubscriptionSource
import ru.syreno.data.model.content.FilmPurchaseOption
import ru.syreno.data.model.payment.FilmPurchaseOrderMetadata
import ru.syreno.data.model.payment.WalletPurchase
import ru.syreno.domain.analytics.MovieCardOfferAnalytics
import ru.syreno.domain.model.BundleData
import ru.syreno.domain.model.CashbackOption
import ru.syreno.domain.model.FilmId
import ru.syreno.domain.model.FilmInfo
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.PaymentSession
import ru.syreno.domain.model.PurchasePage
import ru.syreno.domain.stat.PurchaseStat

/**
 * contentSource is handed to the base as walletRepository. bundleData and cashbackOption are not
 * given to the base constructor and are used only by this class.
 */
class NewCardFilmPaymentViewModel(
    purchaseOption: FilmPurchaseOption,
    filmInfo: FilmInfo,
    private val bundleData: BundleData?,
    filmReferrer: FilmReferrer?,
    fromBlock: FromBlock?,
    purchasePage: PurchasePage?,
    paymentSession: PaymentSession,
    walletPurchase: WalletPurchase?,
    private val cashbackOption: CashbackOption?,
    userRepository: SubscriptionSource,
    errorReporter: ErrorReporter,
    contentSource: ContentSource,
    checkFilmPurchaseOrderInteractor: PurchaseMetadataRequest,
    private val checkBundlePurchaseOrderInteractor: TemplateFetchRequest,
    private val movieCardOfferAnalytics: MovieCardOfferAnalytics?,
    supportContactsProvider: GallerySource,
    filmPaymentStat: PurchaseStat,
    paymentMessageParser: (String) -> PciDssPayload?,
    newCardTemplateMonitoring: TemplateErrorReporter,
	makeQrCodeInteractor: MakeQrCodeInteractor,
	getSupportChatLinkInteractor: ChatSupportRequest,
	networkStateProvider: NetworkStateProvider,
    mainThreadScheduler: Scheduler = hk.a_2.a(),
    workThreadScheduler: Scheduler = xk.a_2.c,
    navigator: Navigator? = null
) : BaseNewCardFilmPaymentViewModel(
    purchaseOption = purchaseOption,
    filmInfo = filmInfo,
    filmReferrer = filmReferrer,
    fromBlock = fromBlock,
    purchasePage = purchasePage,
    paymentSession = paymentSession,
    walletPurchase = walletPurchase,
    userRepository = userRepository,
    errorReporter = errorReporter,
    walletRepository = contentSource,
    checkFilmPurchaseOrderInteractor = checkFilmPurchaseOrderInteractor,
    supportContactsProvider = supportContactsProvider,
    filmPaymentStat = filmPaymentStat,
    paymentMessageParser = paymentMessageParser,
    newCardTemplateMonitoring = newCardTemplateMonitoring,
	makeQrCodeInteractor = makeQrCodeInteractor,
	getSupportChatLinkInteractor = getSupportChatLinkInteractor,
	networkStateProvider = networkStateProvider,
    mainThreadScheduler = mainThreadScheduler,
    workThreadScheduler = workThreadScheduler,
    navigator = navigator
) {

    override fun disposeSubscription() {
        // The base cleanup runs first and navigation follows, so with a null navigator only the
        // cleanup happens.
        super.disposeSubscription()
        // Navigation uses replace = true and passes the arguments positionally in this fixed
        // order. Nullable ones such as bundleData, filmReferrer or cashbackOption go through as
        // null, and the film id is wrapped in FilmId rather than passed as a raw value.
        navigator?.navigate(
            "EXEC_FILM_PAYMENT", replace = true, args = *arrayOf(
            purchaseOption,
            FilmId(filmInfo.filmId),
            filmInfo,
            bundleData,
            filmReferrer,
            fromBlock,
            purchasePage,
            paymentSession,
            cashbackOption,
            walletPurchase
        ))
    }

    // bundleData is a val, so every call for this instance takes the same branch. The bundle check
    // is mapped through ResponseMapper.TO_PURCHASE_METADATA so that both branches return
    // Observable<FilmPurchaseOrderMetadata>.
    override fun checkPurchaseOrder(purchaseId: String): Observable<FilmPurchaseOrderMetadata> {
        // The bundle check's result is cast to Observable<*>, and each item is converted with
        // ResponseMapper.TO_PURCHASE_METADATA. A converted value that is not
        // FilmPurchaseOrderMetadata fails the cast inside map, and RxJava delivers that failure to
        // the subscriber as an error instead of throwing here.
        return if (bundleData != null) (checkBundlePurchaseOrderInteractor(purchaseId) as Observable<*>)
            .map { ResponseMapper.TO_PURCHASE_METADATA.apply(it) as FilmPurchaseOrderMetadata }
        else super.checkPurchaseOrder(purchaseId)
    }
}
