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
 * Raw dagger Factory producing a SubscriptionPurchaseViewModelFactory from 22 dependencies. get()
 * returns Object, so callers must cast. A new dependency needs a field, a constructor parameter,
 * an assignment, a get() line and a constructor argument.
 */
public final class SubscriptionPurchasePresenterFactory implements dagger.internal.Factory {
    public final PlaybackModule module;

    public final zk.a_2<BaseExecSubscriptionPaymentFragment> fragmentProvider;

    public final zk.a_2<EmailProvider> userEmailProvider;

    public final zk.a_2<SubscriptionSource> userRepositoryProvider;

    public final zk.a_2<ErrorReporter> errorReporterProvider;

    public final zk.a_2<GallerySource> supportContactsProvider;

    public final zk.a_2<SubscriptionOrderLoader> execSubscriptionPaymentInteractorProvider;

    public final zk.a_2<ProfileContentFetcher> sendSubscriptionPurchaseAnalyticsInteractorProvider;

    public final zk.a_2<PaymentCardPromocodeRequest> activateSubscriptionPromocodeInteractorProvider;

    public final zk.a_2<ActivatedPromocodePurchaser> subscriptionActivatedPromocodePaymentInteractorProvider;

    public final zk.a_2<PaymentActionListener> promocodeStatProvider;

    public final zk.a_2<MovieCardOfferAnalytics> movieCardOfferAnalyticsProvider;

    public final zk.a_2<PaymentCompletionListener> profilePromocodeTrackerProvider;

    public final zk.a_2<PurchaseOrderInteractor> checkSubscriptionPurchaseOrderInteractorProvider;

    public final zk.a_2<PollingSubscriptionRequest> waitForUserSubscriptionInteractorProvider;

    public final zk.a_2<PurchaseService> mediaBillingProvider;

    public final zk.a_2<StoreAvailabilityChecker> inAppSettingsProvider;

    public final zk.a_2<ItemMapper<Subscription2>> offerListenersProvider;

    public final zk.a_2<SubscriptionParams> subscriptionPaymentStatProvider;

    public final zk.a_2<MakeQrCodeInteractor> makeQrCodeInteractorProvider;

    public final zk.a_2<ChatSupportRequest> getSupportChatLinkInteractorProvider;

    public final zk.a_2<NetworkStateProvider> networkStateProvider;

    public final zk.a_2<ResultNotifier> screenResultDispatcherProvider;

    /**
     * Only stores module and the 22 sources. None is resolved until get(), so constructing this
     * factory has no side effects on the dependencies.
     */
    public SubscriptionPurchasePresenterFactory(PlaybackModule module,
            zk.a_2<BaseExecSubscriptionPaymentFragment> fragmentProvider,
            zk.a_2<EmailProvider> userEmailProvider,
            zk.a_2<SubscriptionSource> userRepositoryProvider,
            zk.a_2<ErrorReporter> errorReporterProvider,
            zk.a_2<GallerySource> supportContactsProvider,
            zk.a_2<SubscriptionOrderLoader> execSubscriptionPaymentInteractorProvider,
            zk.a_2<ProfileContentFetcher> sendSubscriptionPurchaseAnalyticsInteractorProvider,
            zk.a_2<PaymentCardPromocodeRequest> activateSubscriptionPromocodeInteractorProvider,
            zk.a_2<ActivatedPromocodePurchaser> subscriptionActivatedPromocodePaymentInteractorProvider,
            zk.a_2<PaymentActionListener> promocodeStatProvider,
            zk.a_2<MovieCardOfferAnalytics> movieCardOfferAnalyticsProvider,
            zk.a_2<PaymentCompletionListener> profilePromocodeTrackerProvider,
            zk.a_2<PurchaseOrderInteractor> checkSubscriptionPurchaseOrderInteractorProvider,
            zk.a_2<PollingSubscriptionRequest> waitForUserSubscriptionInteractorProvider,
            zk.a_2<PurchaseService> mediaBillingProvider,
            zk.a_2<StoreAvailabilityChecker> inAppSettingsProvider,
            zk.a_2<ItemMapper<Subscription2>> offerListenersProvider,
            zk.a_2<SubscriptionParams> subscriptionPaymentStatProvider,
            zk.a_2<MakeQrCodeInteractor> makeQrCodeInteractorProvider,
            zk.a_2<ChatSupportRequest> getSupportChatLinkInteractorProvider,
            zk.a_2<NetworkStateProvider> networkStateProvider,
            zk.a_2<ResultNotifier> screenResultDispatcherProvider) {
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
     * Every call resolves all 22 dependencies again, in field order, then builds a new view-model
     * factory. Nothing is cached here. A throw from any get() aborts before construction, and the
     * values fetched so far are dropped.
     */
    @Override
    public Object get() {
        // Resolution order differs from the argument order below. mediaBilling and inAppSettings
        // go second and third. promocodeStat, movieCardOfferAnalytics and profilePromocodeTracker
        // come before the two promocode interactors. Match by name when editing.
        BaseExecSubscriptionPaymentFragment fragment = fragmentProvider.get();
        EmailProvider userEmail = userEmailProvider.get();
        SubscriptionSource userRepository = userRepositoryProvider.get();
        ErrorReporter errorReporter = errorReporterProvider.get();
        GallerySource supportContacts = supportContactsProvider.get();
        SubscriptionOrderLoader execSubscriptionPaymentInteractor = execSubscriptionPaymentInteractorProvider.get();
        ProfileContentFetcher sendSubscriptionPurchaseAnalyticsInteractor = sendSubscriptionPurchaseAnalyticsInteractorProvider.get();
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
        // Each parameter here has its own declared type. A swapped pair therefore fails to compile
        // unless one type is assignable to the other, which catches most ordering mistakes at
        // build time.
        return new SubscriptionPurchaseViewModelFactory(fragment, mediaBilling, inAppSettings, userEmail, userRepository, errorReporter, supportContacts, execSubscriptionPaymentInteractor, sendSubscriptionPurchaseAnalyticsInteractor, promocodeStat, movieCardOfferAnalytics, profilePromocodeTracker, activateSubscriptionPromocodeInteractor, subscriptionActivatedPromocodePaymentInteractor, checkSubscriptionPurchaseOrderInteractor, waitForUserSubscriptionInteractor, offerListeners, subscriptionPaymentStat, makeQrCodeInteractor, getSupportChatLinkInteractor, networkState, screenResultDispatcher);
    }
}
