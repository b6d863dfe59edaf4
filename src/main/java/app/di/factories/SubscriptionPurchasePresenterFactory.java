/*
 * Creates a SubscriptionPurchaseViewModelFactory for a BaseExecSubscriptionPaymentFragment as a
 * Dagger factory. The constructor keeps a PlaybackModule and twenty-two providers without calling
 * any of them. Each get call resolves every provider once, in field order. It then passes the
 * values to a new SubscriptionPurchaseViewModelFactory in a different order. Whether the values
 * are fresh or shared objects depends on how each provider is bound elsewhere in the graph.
 */
package app.di.factories;

import app.android.res.NetworkStateProvider;
import app.android.res.ResultNotifier;
import app.loaders.MakeQrCodeInteractor;
import app.reporting.ErrorReporter;
import app.sources.GallerySource;
import ru.syreno.tv.presentation.payment.BaseExecSubscriptionPaymentFragment;
import app.user.EmailProvider;
import billing.PurchaseService;
import film.playback.ItemMapper;
import purchase.ActivatedPromocodePurchaser;
import purchase.ChatSupportRequest;
import purchase.PaymentCardPromocodeRequest;
import purchase.PollingSubscriptionRequest;
import purchase.ProfileContentFetcher;
import purchase.PurchaseOrderInteractor;
import purchase.SubscriptionOrderLoader;
import purchase.callback.PaymentActionListener;
import purchase.callback.PaymentCompletionListener;
import ru.syreno.domain.analytics.MovieCardOfferAnalytics;
import ru.syreno.domain.stat.SubscriptionParams;
import storecheck.StoreAvailabilityChecker;
import subscription.SubscriptionSource;
import user.Subscription2;

/**
 * Implements the raw dagger.internal.Factory, so get returns Object. All fields are final and set
 * once in the constructor, so repeated get calls differ only in what the providers return.
 */
public final class SubscriptionPurchasePresenterFactory implements dagger.internal.Factory {
    public final PlaybackModule module;

    public final javax.inject.Provider<BaseExecSubscriptionPaymentFragment> fragmentProvider;

    public final javax.inject.Provider<EmailProvider> userEmailProvider;

    public final javax.inject.Provider<SubscriptionSource> userRepositoryProvider;

    public final javax.inject.Provider<ErrorReporter> errorReporterProvider;

    public final javax.inject.Provider<GallerySource> supportContactsProvider;

    public final javax.inject.Provider<SubscriptionOrderLoader> execSubscriptionPaymentInteractorProvider;

    public final javax.inject.Provider<ProfileContentFetcher> sendSubscriptionPurchaseAnalyticsInteractorProvider;

    public final javax.inject.Provider<PaymentCardPromocodeRequest> activateSubscriptionPromocodeInteractorProvider;

    public final javax.inject.Provider<ActivatedPromocodePurchaser> subscriptionActivatedPromocodePaymentInteractorProvider;

    public final javax.inject.Provider<PaymentActionListener> promocodeStatProvider;

    public final javax.inject.Provider<MovieCardOfferAnalytics> movieCardOfferAnalyticsProvider;

    public final javax.inject.Provider<PaymentCompletionListener> profilePromocodeTrackerProvider;

    public final javax.inject.Provider<PurchaseOrderInteractor> checkSubscriptionPurchaseOrderInteractorProvider;

    public final javax.inject.Provider<PollingSubscriptionRequest> waitForUserSubscriptionInteractorProvider;

    /**
     * Resolved late in get, after the polling request, yet its PurchaseService becomes the second
     * constructor argument, right after the fragment.
     */
    public final javax.inject.Provider<PurchaseService> mediaBillingProvider;

    /**
     * Its StoreAvailabilityChecker is looked up just after the PurchaseService and passed third,
     * right behind it.
     */
    public final javax.inject.Provider<StoreAvailabilityChecker> inAppSettingsProvider;

    /**
     * Only the Subscription2 type argument tells this ItemMapper provider apart from other
     * ItemMapper bindings, since Dagger keys bindings by the full generic type.
     */
    public final javax.inject.Provider<ItemMapper<Subscription2>> offerListenersProvider;

    public final javax.inject.Provider<SubscriptionParams> subscriptionPaymentStatProvider;

    public final javax.inject.Provider<MakeQrCodeInteractor> makeQrCodeInteractorProvider;

    public final javax.inject.Provider<ChatSupportRequest> getSupportChatLinkInteractorProvider;

    public final javax.inject.Provider<NetworkStateProvider> networkStateProvider;

    public final javax.inject.Provider<ResultNotifier> screenResultDispatcherProvider;

    /**
     * Assigns fields only, so building the factory creates none of its dependencies. Every
     * provider parameter has a different type argument, and Provider types are invariant, so a
     * reordered argument list fails to compile instead of silently swapping values.
     */
    public SubscriptionPurchasePresenterFactory(PlaybackModule module,
            javax.inject.Provider<BaseExecSubscriptionPaymentFragment> fragmentProvider,
            javax.inject.Provider<EmailProvider> userEmailProvider,
            javax.inject.Provider<SubscriptionSource> userRepositoryProvider,
            javax.inject.Provider<ErrorReporter> errorReporterProvider,
            javax.inject.Provider<GallerySource> supportContactsProvider,
            javax.inject.Provider<SubscriptionOrderLoader> execSubscriptionPaymentInteractorProvider,
            javax.inject.Provider<ProfileContentFetcher> sendSubscriptionPurchaseAnalyticsInteractorProvider,
            javax.inject.Provider<PaymentCardPromocodeRequest> activateSubscriptionPromocodeInteractorProvider,
            javax.inject.Provider<ActivatedPromocodePurchaser> subscriptionActivatedPromocodePaymentInteractorProvider,
            javax.inject.Provider<PaymentActionListener> promocodeStatProvider,
            javax.inject.Provider<MovieCardOfferAnalytics> movieCardOfferAnalyticsProvider,
            javax.inject.Provider<PaymentCompletionListener> profilePromocodeTrackerProvider,
            javax.inject.Provider<PurchaseOrderInteractor> checkSubscriptionPurchaseOrderInteractorProvider,
            javax.inject.Provider<PollingSubscriptionRequest> waitForUserSubscriptionInteractorProvider,
            javax.inject.Provider<PurchaseService> mediaBillingProvider,
            javax.inject.Provider<StoreAvailabilityChecker> inAppSettingsProvider,
            javax.inject.Provider<ItemMapper<Subscription2>> offerListenersProvider,
            javax.inject.Provider<SubscriptionParams> subscriptionPaymentStatProvider,
            javax.inject.Provider<MakeQrCodeInteractor> makeQrCodeInteractorProvider,
            javax.inject.Provider<ChatSupportRequest> getSupportChatLinkInteractorProvider,
            javax.inject.Provider<NetworkStateProvider> networkStateProvider,
            javax.inject.Provider<ResultNotifier> screenResultDispatcherProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.userEmailProvider = userEmailProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.errorReporterProvider = errorReporterProvider;
        this.supportContactsProvider = supportContactsProvider;
        this.execSubscriptionPaymentInteractorProvider = execSubscriptionPaymentInteractorProvider;
        this.sendSubscriptionPurchaseAnalyticsInteractorProvider = sendSubscriptionPurchaseAnalyticsInteractorProvider;
        this.activateSubscriptionPromocodeInteractorProvider = activateSubscriptionPromocodeInteractorProvider;
        this.subscriptionActivatedPromocodePaymentInteractorProvider = subscriptionActivatedPromocodePaymentInteractorProvider;
        this.promocodeStatProvider = promocodeStatProvider;
        this.movieCardOfferAnalyticsProvider = movieCardOfferAnalyticsProvider;
        this.profilePromocodeTrackerProvider = profilePromocodeTrackerProvider;
        this.checkSubscriptionPurchaseOrderInteractorProvider = checkSubscriptionPurchaseOrderInteractorProvider;
        this.waitForUserSubscriptionInteractorProvider = waitForUserSubscriptionInteractorProvider;
        this.mediaBillingProvider = mediaBillingProvider;
        this.inAppSettingsProvider = inAppSettingsProvider;
        this.offerListenersProvider = offerListenersProvider;
        this.subscriptionPaymentStatProvider = subscriptionPaymentStatProvider;
        this.makeQrCodeInteractorProvider = makeQrCodeInteractorProvider;
        this.getSupportChatLinkInteractorProvider = getSupportChatLinkInteractorProvider;
        this.networkStateProvider = networkStateProvider;
        this.screenResultDispatcherProvider = screenResultDispatcherProvider;
    }

    /**
     * Resolves all twenty-two providers before constructing anything. A failure in any lookup
     * propagates out of get with no view model factory created, though earlier lookups may already
     * have built their objects.
     */
    @Override
    public Object get() {
        // Lookups run in field order. The constructor call at the end takes the same values in
        // another order, so the two orders can be changed independently.
        BaseExecSubscriptionPaymentFragment fragment = fragmentProvider.get();
        EmailProvider userEmail = userEmailProvider.get();
        SubscriptionSource userRepository = userRepositoryProvider.get();
        ErrorReporter errorReporter = errorReporterProvider.get();
        GallerySource supportContacts = supportContactsProvider.get();
        SubscriptionOrderLoader execSubscriptionPaymentInteractor = execSubscriptionPaymentInteractorProvider.get();
        ProfileContentFetcher sendSubscriptionPurchaseAnalyticsInteractor = sendSubscriptionPurchaseAnalyticsInteractorProvider.get();
        // The two promocode interactors are looked up before promocodeStat, but in the constructor
        // call they come after profilePromocodeTracker.
        PaymentCardPromocodeRequest activateSubscriptionPromocodeInteractor = activateSubscriptionPromocodeInteractorProvider.get();
        ActivatedPromocodePurchaser subscriptionActivatedPromocodePaymentInteractor = subscriptionActivatedPromocodePaymentInteractorProvider.get();
        PaymentActionListener promocodeStat = promocodeStatProvider.get();
        MovieCardOfferAnalytics movieCardOfferAnalytics = movieCardOfferAnalyticsProvider.get();
        PaymentCompletionListener profilePromocodeTracker = profilePromocodeTrackerProvider.get();
        PurchaseOrderInteractor checkSubscriptionPurchaseOrderInteractor = checkSubscriptionPurchaseOrderInteractorProvider.get();
        PollingSubscriptionRequest waitForUserSubscriptionInteractor = waitForUserSubscriptionInteractorProvider.get();
        PurchaseService mediaBilling = mediaBillingProvider.get();
        StoreAvailabilityChecker inAppSettings = inAppSettingsProvider.get();
        ItemMapper<Subscription2> offerListeners = offerListenersProvider.get();
        SubscriptionParams subscriptionPaymentStat = subscriptionPaymentStatProvider.get();
        MakeQrCodeInteractor makeQrCodeInteractor = makeQrCodeInteractorProvider.get();
        ChatSupportRequest getSupportChatLinkInteractor = getSupportChatLinkInteractorProvider.get();
        NetworkStateProvider networkState = networkStateProvider.get();
        ResultNotifier screenResultDispatcher = screenResultDispatcherProvider.get();
        // Apart from mediaBilling and inAppSettings moving up to second and third place, and the
        // two promocode interactors moving behind profilePromocodeTracker, the arguments follow
        // lookup order. This argument order, not the lookup order above, must match
        // SubscriptionPurchaseViewModelFactory's parameters.
        return new SubscriptionPurchaseViewModelFactory(fragment, mediaBilling, inAppSettings, userEmail, userRepository, errorReporter, supportContacts, execSubscriptionPaymentInteractor, sendSubscriptionPurchaseAnalyticsInteractor, promocodeStat, movieCardOfferAnalytics, profilePromocodeTracker, activateSubscriptionPromocodeInteractor, subscriptionActivatedPromocodePaymentInteractor, checkSubscriptionPurchaseOrderInteractor, waitForUserSubscriptionInteractor, offerListeners, subscriptionPaymentStat, makeQrCodeInteractor, getSupportChatLinkInteractor, networkState, screenResultDispatcher);
    }
}
