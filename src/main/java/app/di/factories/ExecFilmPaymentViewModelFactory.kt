/*
 * Creates the film payment execution view model for ViewModelProvider. Nineteen injected
 * collaborators are passed through unchanged, while the purchase context (option, film, bundle,
 * referrer, origin block, page, payment session, wallet purchase, card and cashback) is taken from
 * the fragment's arguments each time create runs. The model is built without a lifecycle owner.
 */
package app.di.factories

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.android.res.NetworkStateProvider
import app.android.res.ResultNotifier
import app.content.ContentData
import app.loaders.MakeQrCodeInteractor
import app.reporting.ErrorReporter
import app.sources.GallerySource
import app.tv.ui.ExecFilmPaymentFragment
import billing.PurchaseService
import content.source.ContentSource
import environment.AppEnvironment
import film.playback.ItemMapper
import purchase.ChatSupportRequest
import purchase.PaymentInfoLoader
import purchase.PaymentInfoRequest
import purchase.PurchaseMetadataRequest
import purchase.TemplateFetchRequest
import purchase.WalletPurchaseFetcher
import ru.syreno.domain.analytics.MovieCardOfferAnalytics
import ru.syreno.domain.di.module.getServiceId
import ru.syreno.domain.interactor.GetContentDataInteractor
import ru.syreno.domain.navigation.screens.ExecFilmPaymentArgs
import ru.syreno.domain.stat.PurchaseStat
import ru.syreno.domain.viewmodel.ExecFilmPaymentViewModel
import storecheck.StoreAvailabilityChecker as StoreAvailabilityCheckerPlaceholder
import subscription.SubscriptionSource

/**
 * repository is the only nullable dependency and is forwarded as is, so the view model receives
 * null when none is provided.
 */
class ExecFilmPaymentViewModelFactory(
    private val fragment: ExecFilmPaymentFragment,
    private val paymentResources: PurchaseService,
    private val purchaseRepository: SubscriptionSource,
    private val walletRepository: ErrorReporter,
    private val paymentInteractor: ContentSource,
    private val cardRepository: GallerySource,
    private val walletInteractor: PurchaseMetadataRequest,
    private val walletRouter: TemplateFetchRequest,
    private val cashbackInteractor: WalletPurchaseFetcher,
    private val execPaymentInteractor: PaymentInfoLoader,
    private val execPaymentTracker: PaymentInfoRequest,
    private val offerAnalytics: MovieCardOfferAnalytics,
    private val interactor: GetContentDataInteractor,
    private val repository: ItemMapper<ContentData>?,
    private val paymentMapper: StoreAvailabilityCheckerPlaceholder,
    private val statistics: PurchaseStat,
    private val paymentSessionRouter: MakeQrCodeInteractor,
    private val paymentTracker: ChatSupportRequest,
    private val paymentMapperFactory: NetworkStateProvider,
    private val paymentRouter: ResultNotifier,
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * The unchecked cast to T holds only because the when branch returns an
     * ExecFilmPaymentViewModel exactly when modelClass is that class; other classes go to the base
     * factory, which instantiates them through a no-argument constructor.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (modelClass) {
            ExecFilmPaymentViewModel::class.java -> {
                // A missing bundle or SCREEN_ARGS_EXTRA entry turns into a null cast and throws,
                // as does a stored Parcelable of another type.
                val args = fragment.arguments?.getParcelable<Parcelable>(
                    "SCREEN_ARGS_EXTRA",
                ) as ExecFilmPaymentArgs
                // filmInfo and paymentSession are asserted with !!, so arguments lacking either
                // fail here with NullPointerException, while the other fields pass through as
                // stored. Positional order must match the view model's constructor; the last two
                // are named, with paymentRouter becoming screenResultDispatcher and
                // initialDownloadedSize filled from AppEnvironment.getServiceId() at creation
                // time.
                ExecFilmPaymentViewModel(
                    paymentResources,
                    args.filmPurchaseOption,
                    args.filmInfo!!,
                    args.bundleData,
                    args.filmReferrer,
                    args.fromBlock,
                    args.purchasePage,
                    args.paymentSession!!,
                    args.walletPurchase,
                    args.paymentCard,
                    args.cashbackOption,
                    purchaseRepository,
                    walletRepository,
                    paymentInteractor,
                    cardRepository,
                    walletInteractor,
                    walletRouter,
                    cashbackInteractor,
                    execPaymentInteractor,
                    execPaymentTracker,
                    offerAnalytics,
                    interactor,
                    repository,
                    paymentMapper,
                    statistics,
                    paymentSessionRouter,
                    paymentTracker,
                    paymentMapperFactory,
                    screenResultDispatcher = paymentRouter,
                    initialDownloadedSize = AppEnvironment.getServiceId(),
                )
            }

            else -> super.create(modelClass)
        } as T
    }
}
