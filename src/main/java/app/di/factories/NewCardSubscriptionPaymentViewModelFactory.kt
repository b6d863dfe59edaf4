/*
 * Creates NewCardSubscriptionPaymentViewModel from the NewCardSubscriptionPaymentArgs stored under
 * "SCREEN_ARGS_EXTRA" in paymentSource's arguments and from seventeen injected collaborators. The
 * screen arguments supply the subscription option, film, referrer, origin block, page, content
 * position, promocode and gift action, and the fields supply the services. The arguments come from
 * the PaymentSource dependency rather than from a fragment field. Any other class falls to
 * NewInstanceFactory's reflective no-argument construction.
 */
package app.di.factories

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.android.res.Navigator
import app.android.res.NetworkStateProvider
import app.android.res.ResultNotifier
import app.reporting.ErrorReporter
import app.sources.GallerySource
import app.tv.ui.PaymentSource
import app.user.EmailProvider
import analytics.events.TemplateErrorReporter
import purchase.ActivatedPromocodePurchaser
import purchase.ChatSupportRequest
import purchase.ProfileContentFetcher
import purchase.SubscriptionOrderRequest
import purchase.TemplateContentRequest
import purchase.callback.PaymentActionListener
import app.loaders.MakeQrCodeInteractor
import ru.syreno.domain.analytics.MovieCardOfferAnalytics
import ru.syreno.domain.navigation.screens.NewCardSubscriptionPaymentArgs
import ru.syreno.domain.stat.SubscriptionParams
import ru.syreno.domain.viewmodel.NewCardSubscriptionPaymentViewModel
import subscription.SubscriptionSource

/**
 * paymentSource is used only for its arguments and is not passed to the view model.
 */
class NewCardSubscriptionPaymentViewModelFactory(
    private val paymentSource: PaymentSource,
    private val paymentInteractor: EmailProvider,
    private val paymentStore: SubscriptionSource,
    private val paymentMethodStore: ErrorReporter,
    private val cardStore: GallerySource,
    private val cardInteractor: SubscriptionOrderRequest,
    private val cardRepository: ActivatedPromocodePurchaser,
    private val cardValidator: ProfileContentFetcher,
    private val cardMapper: TemplateContentRequest,
    private val offerRepository: PaymentActionListener,
    private val offerAnalytics: MovieCardOfferAnalytics,
    private val statReporter: SubscriptionParams,
    private val tokenStore: TemplateErrorReporter,
    private val subscriptionStore: MakeQrCodeInteractor,
    private val subscriptionInteractor: ChatSupportRequest,
    private val priceStore: NetworkStateProvider,
    private val priceMapper: Navigator,
    private val flowStore: ResultNotifier,
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * The unchecked cast to T holds since the branch returns the class it matched.
     * ViewModelProvider calls create only when its store has no instance for the requested key, so
     * the arguments are read once per stored view model.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        NewCardSubscriptionPaymentViewModel::class.java -> {
            // Without arguments, or with an entry of another type, the cast throws, so the screen
            // must be opened with these args set. The first eight constructor arguments below are
            // positional, so their order must match the constructor's parameter order, and the
            // rest are named.
            val args = paymentSource.arguments?.getParcelable<Parcelable>("SCREEN_ARGS_EXTRA") as NewCardSubscriptionPaymentArgs
            // Parameters not passed here keep their default values.
            NewCardSubscriptionPaymentViewModel(
                args.subscriptionOption,
                args.filmInfo,
                args.filmReferrer,
                args.fromBlock,
                args.purchasePage,
                args.contentPosition,
                args.subscriptionPromocode,
                args.validGiftAction,
                userEmailProvider = paymentInteractor,
                userRepository = paymentStore,
                errorReporter = paymentMethodStore,
                supportContactsProvider = cardStore,
                newCardExecSubscriptionPaymentInteractor = cardInteractor,
                subscriptionActivatedPromocodePaymentInteractor = cardRepository,
                sendSubscriptionPurchaseAnalyticsInteractor = cardValidator,
                newCardActivateSubscriptionPromocodeInteractor = cardMapper,
                paymentActionListener = offerRepository,
                analytics = offerAnalytics,
                subscriptionPaymentStat = statReporter,
                newCardTemplateMonitoring = tokenStore,
                makeQrCodeInteractor = subscriptionStore,
                getSupportChatLinkInteractor = subscriptionInteractor,
                networkStateProvider = priceStore,
                navigator = priceMapper,
                screenResultDispatcher = flowStore,
            )
        }
        else -> super.create(modelClass)
    } as T
}
