/*
 * Creates the new-card film payment view model for ViewModelProvider, hosted by a
 * MovieCardFragment. Purchase context such as the option, film, referrer, page, payment session,
 * wallet purchase and cashback is read from the fragment's arguments on each create call, and
 * thirteen injected collaborators are passed alongside it. No lifecycle owner is set on the
 * result.
 */
package app.di.factories

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.sources.GallerySource
import app.tv.ui.MovieCardFragment
import content.source.ContentSource
import analytics.events.TemplateErrorReporter
import purchase.ChatSupportRequest
import purchase.PurchaseMetadataRequest
import purchase.TemplateFetchRequest
import purchase.flow.PaymentMessageMap
import app.android.res.NetworkStateProvider
import app.reporting.ErrorReporter
import app.loaders.MakeQrCodeInteractor
import ru.syreno.domain.analytics.MovieCardOfferAnalytics
import ru.syreno.domain.navigation.screens.NewCardFilmPaymentArgs
import ru.syreno.domain.stat.PurchaseStat
import ru.syreno.domain.viewmodel.NewCardFilmPaymentViewModel
import subscription.SubscriptionSource

class NewCardFilmPaymentViewModelFactory(
    private val fragment: MovieCardFragment,
    private val purchaseRepository: SubscriptionSource,
    private val paymentRepository: ErrorReporter,
    private val paymentInteractor: ContentSource,
    private val walletInteractor: PurchaseMetadataRequest,
    private val walletRepository: TemplateFetchRequest,
    private val offerAnalytics: MovieCardOfferAnalytics,
    private val offerMapper: GallerySource,
    private val statistics: PurchaseStat,
    private val cardRepository: PaymentMessageMap,
    private val cashbackInteractor: TemplateErrorReporter,
    private val paymentSessionRouter: MakeQrCodeInteractor,
    private val paymentTracker: ChatSupportRequest,
    private val paymentMapper: NetworkStateProvider,
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * The result is cast to T unchecked; only NewCardFilmPaymentViewModel is built, and every
     * other class goes to the base factory's no-argument instantiation.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (modelClass) {
            NewCardFilmPaymentViewModel::class.java -> {
                // Expects NewCardFilmPaymentArgs under SCREEN_ARGS_EXTRA; a missing bundle or
                // entry throws on the null cast.
                val args = fragment.arguments?.getParcelable<Parcelable>(
                    "SCREEN_ARGS_EXTRA",
                ) as NewCardFilmPaymentArgs
                // filmInfo and paymentSession are forced with !!, so arguments without them throw
                // NullPointerException. Unlike the exec payment factory, no card field and no
                // service id are passed, and every argument is positional, so the order must match
                // the constructor.
                NewCardFilmPaymentViewModel(
                    args.purchaseOption,
                    args.filmInfo!!,
                    args.bundleData,
                    args.filmReferrer,
                    args.fromBlock,
                    args.purchasePage,
                    args.paymentSession!!,
                    args.walletPurchase,
                    args.cashbackOption,
                    purchaseRepository,
                    paymentRepository,
                    paymentInteractor,
                    walletInteractor,
                    walletRepository,
                    offerAnalytics,
                    offerMapper,
                    statistics,
                    cardRepository,
                    cashbackInteractor,
                    paymentSessionRouter,
                    paymentTracker,
                    paymentMapper,
                )
            }

            else -> super.create(modelClass)
        } as T
    }
}
