/*
 * Creates the subscription payment view model on an exact class match, mixing screen arguments and
 * injected services in one long positional call. The argument fields are interleaved with injected
 * values rather than grouped, so the call's order must track the view model's constructor, and
 * swapping two parameters of the same type would still compile. offerListeners may be null and is
 * handed on as it is. Any other class falls back to NewInstanceFactory.
 */
package app.di.factories

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.android.res.NetworkStateProvider
import app.android.res.ResultNotifier
import app.loaders.MakeQrCodeInteractor
import app.reporting.ErrorReporter
import app.sources.GallerySource
import app.user.EmailProvider
import billing.PurchaseService
import film.playback.ItemMapper
import purchase.ActivatedPromocodePurchaser
import purchase.ChatSupportRequest
import purchase.PaymentCardPromocodeRequest
import purchase.PollingSubscriptionRequest
import purchase.ProfileContentFetcher
import purchase.PurchaseOrderInteractor
import purchase.SubscriptionOrderLoader
import purchase.callback.PaymentActionListener
import purchase.callback.PaymentCompletionListener
import ru.syreno.domain.analytics.MovieCardOfferAnalytics
import ru.syreno.domain.navigation.screens.ExecSubscriptionPaymentArgs
import ru.syreno.domain.stat.SubscriptionParams
import ru.syreno.domain.viewmodel.ExecSubscriptionPaymentViewModel
import ru.syreno.tv.presentation.payment.BaseExecSubscriptionPaymentFragment
import storecheck.StoreAvailabilityChecker
import subscription.SubscriptionSource
import user.Subscription2

/**
 * Builds ExecSubscriptionPaymentViewModel from the payment fragment's ExecSubscriptionPaymentArgs
 * and the injected dependencies, in the view model's order; the args' order id is its uid.
 */
class SubscriptionPurchaseViewModelFactory(
    private val fragment: BaseExecSubscriptionPaymentFragment,
    private val mediaBilling: PurchaseService,
    private val inAppSettings: StoreAvailabilityChecker,
    private val userEmailProvider: EmailProvider,
    private val userRepository: SubscriptionSource,
    private val errorReporter: ErrorReporter,
    private val supportContactsProvider: GallerySource,
    private val execSubscriptionPaymentInteractor: SubscriptionOrderLoader,
    private val sendSubscriptionPurchaseAnalyticsInteractor: ProfileContentFetcher,
    private val promocodeStat: PaymentActionListener,
    private val movieCardOfferAnalytics: MovieCardOfferAnalytics,
    private val profilePromocodeTracker: PaymentCompletionListener,
    private val activateSubscriptionPromocodeInteractor: PaymentCardPromocodeRequest,
    private val subscriptionActivatedPromocodePaymentInteractor: ActivatedPromocodePurchaser,
    private val checkSubscriptionPurchaseOrderInteractor: PurchaseOrderInteractor,
    private val waitForUserSubscriptionInteractor: PollingSubscriptionRequest,
    private val offerListeners: ItemMapper<Subscription2>?,
    private val subscriptionPaymentStat: SubscriptionParams,
    private val makeQrCodeInteractor: MakeQrCodeInteractor,
    private val getSupportChatLinkInteractor: ChatSupportRequest,
    private val networkStateProvider: NetworkStateProvider,
    private val screenResultDispatcher: ResultNotifier,
) : ViewModelProvider.NewInstanceFactory() {

    // The unchecked cast to T holds because the single custom branch builds exactly the class it
    // matched.
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        ExecSubscriptionPaymentViewModel::class.java -> {
            // The arguments are read when create runs. Without an ExecSubscriptionPaymentArgs
            // under this key the cast throws, before any service is touched.
            val args = fragment.arguments?.getParcelable<Parcelable>("SCREEN_ARGS_EXTRA") as ExecSubscriptionPaymentArgs
            // purchaseOrderId is optional. When it is null, the safe call passes null; otherwise
            // its inner id is passed. navigator and screenResultDispatcher are passed by name, and
            // navigator is left null, so every earlier argument must stay in constructor order.
            ExecSubscriptionPaymentViewModel(
                mediaBilling,
                args.subscriptionOption,
                args.filmInfo,
                args.filmReferrer,
                args.fromBlock,
                args.purchasePage,
                args.contentPosition,
                args.subscriptionPromocode,
                args.validGiftAction,
                args.paymentCard,
                inAppSettings,
                args.purchaseOrderId?.id,
                userEmailProvider,
                userRepository,
                errorReporter,
                supportContactsProvider,
                execSubscriptionPaymentInteractor,
                sendSubscriptionPurchaseAnalyticsInteractor,
                promocodeStat,
                movieCardOfferAnalytics,
                profilePromocodeTracker,
                activateSubscriptionPromocodeInteractor,
                subscriptionActivatedPromocodePaymentInteractor,
                checkSubscriptionPurchaseOrderInteractor,
                waitForUserSubscriptionInteractor,
                offerListeners,
                subscriptionPaymentStat,
                makeQrCodeInteractor,
                getSupportChatLinkInteractor,
                networkStateProvider,
                navigator = null,
                screenResultDispatcher = screenResultDispatcher,
            )
        }
        else -> super.create(modelClass)
    } as T
}
