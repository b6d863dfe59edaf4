/*
 * Runs a film purchase the way the base film payment model does, but switches to bundle handling
 * whenever bundleData is present. With bundleData, payment execution goes to the bundle
 * interactor, order status comes from the bundle check mapped into film order metadata, and
 * success opens a bundle success screen; without it, the base film steps run. handleError routes
 * two payment exception types to their own error streams and hands every other error to the base
 * class. showSuccessDialog always posts a positive screen result first, then adds analytics and
 * navigation before falling back to the base dialog.
 */
package ru.syreno.domain.viewmodel

import app.android.res.Navigator
import app.android.res.NetworkStateProvider
import app.android.res.ResultNotifier
import app.callbacks2.PaymentScreenResult
import app.callbacks2.StartupCombiner
import app.callbacks2.ViewModelCallbacks2
import app.loaders.MakeQrCodeInteractor
import app.reporting.ErrorReporter
import app.sources.GallerySource
import billing.PurchaseService
import content.source.ContentSource
import app.content.ContentData
import film.playback.ItemMapper
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import purchase.ChatSupportRequest
import purchase.PaymentInfoLoader
import purchase.PaymentInfoRequest
import purchase.PurchaseMetadataRequest
import purchase.ResultMapper
import purchase.TemplateFetchRequest
import purchase.WalletPurchaseFetcher
import storecheck.StoreAvailabilityChecker
import subscription.SubscriptionSource
import retrofit2.p_2
import ru.syreno.data.exception.GoogleInAppPayResultException
import ru.syreno.data.model.content.FilmPurchaseOption
import ru.syreno.data.model.payment.FilmPurchaseOrderMetadata
import ru.syreno.data.model.payment.PaymentCard
import ru.syreno.data.model.payment.PaymentInfo
import ru.syreno.data.model.payment.WalletPurchase
import ru.syreno.domain.analytics.MovieCardOfferAnalytics
import ru.syreno.domain.interactor.GetContentDataInteractor
import ru.syreno.domain.model.BundleData
import ru.syreno.domain.model.CashbackOption
import ru.syreno.domain.model.FilmInfo
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.PaymentSession
import ru.syreno.domain.model.PurchasePage
import ru.syreno.domain.stat.PurchaseStat

/**
 * Nearly every argument is forwarded unchanged to the base class; bundleData, the bundle check and
 * bundle payment interactors, and movieCardOfferAnalytics are used only here, and
 * screenResultDispatcher overrides a base property.
 */
class ExecFilmPaymentViewModel(
    walletService: PurchaseService?,
    purchaseOption: FilmPurchaseOption,
    filmInfo: FilmInfo,
    private val bundleData: BundleData?,
    referrer: FilmReferrer?,
    purchaseFromBlock: FromBlock?,
    purchasePage: PurchasePage?,
    session: PaymentSession,
    walletPurchase: WalletPurchase?,
    paymentCard: PaymentCard?,
    cashback: CashbackOption?,
    userRepository: SubscriptionSource,
    errorReporter: ErrorReporter,
    contentRepository: ContentSource,
    supportContactsProvider: GallerySource,
    checkFilmPurchaseOrderInteractor: PurchaseMetadataRequest,
    private val checkBundlePurchaseOrderInteractor: TemplateFetchRequest,
    activateCashbackInteractor: WalletPurchaseFetcher,
    execFilmPaymentInteractor: PaymentInfoLoader,
    private val execBundlePaymentInteractor: PaymentInfoRequest,
    private val movieCardOfferAnalytics: MovieCardOfferAnalytics?,
    updateContentDataInteractor: GetContentDataInteractor,
    itemMapper: ItemMapper<ContentData>?,
    inAppSettings: StoreAvailabilityChecker,
    filmPaymentStat: PurchaseStat,
    makeQrCodeInteractor: MakeQrCodeInteractor,
    getSupportChatLinkInteractor: ChatSupportRequest,
    networkStateProvider: NetworkStateProvider,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    workThreadScheduler: Scheduler = Schedulers.io(),
    navigator: Navigator? = null,
    override val screenResultDispatcher: ResultNotifier,
    initialDownloadedSize: Int
) : BaseExecFilmPaymentViewModel(
    walletService,
    purchaseOption,
    filmInfo,
    referrer,
    purchaseFromBlock,
    purchasePage,
    session,
    walletPurchase,
    paymentCard,
    cashback,
    userRepository,
    errorReporter,
    contentRepository,
    supportContactsProvider,
    checkFilmPurchaseOrderInteractor,
    execFilmPaymentInteractor,
    activateCashbackInteractor,
    updateContentDataInteractor,
    itemMapper,
    inAppSettings,
    filmPaymentStat,
    makeQrCodeInteractor,
    getSupportChatLinkInteractor,
    networkStateProvider,
    mainThreadScheduler,
    workThreadScheduler,
    navigator,
    initialDownloadedSize
) {

    // For the two handled types, the base handler is not called; the error's own stream is
    // subscribed in the background and its items go to a callback built around this view model.
    override fun handleError(error: Throwable) {
        when (error) {
            is GoogleInAppPayResultException -> {
                // Each emitted item is passed to a StartupCombiner wrapping this view model;
                // nothing is returned to the caller.
                error.paymentErrorStream()
                    .doOnNext(
                        StartupCombiner(
                            this
                        )
                    )
                    .subscribeInBackground()
            }
            is PaymentNotAvailableException -> {
                // Same subscription as the branch above, but items go to a ViewModelCallbacks2
                // wrapping this view model.
                error.paymentErrorStream()
                    .doOnNext(
                        ViewModelCallbacks2(
                            this
                        )
                    )
                    .subscribeInBackground()
            }
            else -> super.handleError(error)
        }
    }

    override fun showSuccessDialog() {
        // Posted before any analytics or navigation, so the caller gets the success result whether
        // the bundle screen or the default dialog follows.
        screenResultDispatcher.post(PaymentScreenResult(true))

        // The offer event is tracked only for purchases started from the film details page; a null
        // title is sent as an empty string.
        if (purchasePage == PurchasePage.FILM_DETAILS) {
            movieCardOfferAnalytics?.trackFilmOffer(
                filmInfo.filmId, filmInfo.title.orEmpty(),
                purchaseOption, MovieCardOfferAnalytics.Event.SUCCEED
            )
        }

        // Set only inside navigator?.let, so with bundleData but no navigator the flag stays
        // false.
        var bundleScreenOpened = false
        if (bundleData != null) {
            // Called whenever bundleData is present, even when navigation cannot happen.
            userRepository.invalidate()

            navigator?.let {
                it.navigate(
                    "BUNDLE_PAYMENT_SUCCESS",
                    replace = true,
                    args = *arrayOf(filmInfo, purchaseOption, bundleData.subscriptionOption)
                )
                bundleScreenOpened = true
            }
        }
        // Without an opened bundle screen the default success flow runs
        if (!bundleScreenOpened) {
            super.showSuccessDialog()
        }
    }

    // bundleData alone picks the interactor; both receive the same purchase id and a paymentCard
    // that may be null, with null as the third argument.
    override fun execFilmPayment(purchaseId: String): Observable<p_2<PaymentInfo>> =
        if (bundleData != null) {
            execBundlePaymentInteractor(purchaseId, paymentCard, null)
        } else {
            execFilmPaymentInteractor(purchaseId, paymentCard, null)
        }

    // In the bundle branch each status item is mapped with ResultMapper.bundleStatusMapper and
    // cast to FilmPurchaseOrderMetadata; a mapper result of any other type throws
    // ClassCastException, which ends the stream with an error.
    override fun getPurchaseOrderMetadata(purchaseId: String): Observable<FilmPurchaseOrderMetadata> =
        if (bundleData != null) {
            (checkBundlePurchaseOrderInteractor(purchaseId) as Observable<*>)
                .map { ResultMapper.bundleStatusMapper.apply(it) as FilmPurchaseOrderMetadata }
        } else {
            super.getPurchaseOrderMetadata(purchaseId)
        }
}
