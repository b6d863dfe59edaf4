/*
 * Turns twenty injected providers into an ExecFilmPaymentViewModelFactory tied to an
 * ExecFilmPaymentFragment. The constructor only stores the module and providers; nothing is
 * resolved until get(). Each get() asks every provider once, checks the module for null and hands
 * the values to a new factory. Nothing persists between calls beyond the final fields, so each
 * factory's dependencies are as shared or as fresh as their providers make them.
 */
package app.di.factories;

import java.util.Objects;

import app.tv.ui.ExecFilmPaymentFragment;
import content.source.ContentSource;
import dagger.internal.Factory;
import inject.Provider;
import purchase.ChatSupportRequest;
import purchase.PaymentInfoLoader;
import purchase.PaymentInfoRequest;
import purchase.PurchaseMetadataRequest;
import purchase.TemplateFetchRequest;
import purchase.WalletPurchaseFetcher;
import ru.syreno.domain.analytics.MovieCardOfferAnalytics;
import ru.syreno.domain.interactor.GetContentDataInteractor;
import ru.syreno.domain.stat.PurchaseStat;
import app.android.res.NetworkStateProvider;
import app.android.res.ResultNotifier;
import app.content.ContentData;
import app.loaders.MakeQrCodeInteractor;
import app.reporting.ErrorReporter;
import app.sources.GallerySource;
import billing.PurchaseService;
import film.playback.ItemMapper;
import storecheck.StoreAvailabilityChecker;
import subscription.SubscriptionSource;

/**
 * get() returns a new ExecFilmPaymentViewModelFactory built around an
 * ExecFilmPaymentFragment. Eleven of its providers match by name and type those of
 * CardOfferPresenterFactory. The module type is shared with ExecFilmPaymentViewModelFactory2.
 */
public final class ExecFilmPaymentViewModelFactoryProvider implements Factory {
    public final ExecFilmPaymentModule module;

    /**
     * Gives the fragment the built factory is tied to; it is fetched first and passed first.
     */
    public final Provider<ExecFilmPaymentFragment> execFilmPaymentFragmentProvider;

    public final Provider<PurchaseService> inAppBillingProvider;

    public final Provider<SubscriptionSource> userRepositoryProvider;

    public final Provider<ErrorReporter> errorReporterProvider;

    /**
     * Its value is a ContentSource, which goes to the presenter fifth, right after the error
     * reporter.
     */
    public final Provider<ContentSource> purchaseOptionsProvider;

    /**
     * Its value is a GallerySource, passed sixth.
     */
    public final Provider<GallerySource> supportContactsProvider;

    /**
     * The film and bundle order checks have different types, PurchaseMetadataRequest and
     * TemplateFetchRequest, so swapping these two constructor arguments fails to compile instead
     * of mixing them up silently.
     */
    public final Provider<PurchaseMetadataRequest> checkFilmPurchaseOrderInteractorProvider;

    public final Provider<TemplateFetchRequest> checkBundlePurchaseOrderInteractorProvider;

    /**
     * Its value is a WalletPurchaseFetcher, passed ninth, between the two order checks and the two
     * payment interactors.
     */
    public final Provider<WalletPurchaseFetcher> activateCashbackInteractorProvider;

    /**
     * The film and bundle payment interactors, PaymentInfoLoader and PaymentInfoRequest, are
     * passed tenth and eleventh, still in field order.
     */
    public final Provider<PaymentInfoLoader> execFilmPaymentInteractorProvider;

    public final Provider<PaymentInfoRequest> execBundlePaymentInteractorProvider;

    /**
     * Fetched twelfth but passed thirteenth: in the presenter call it trades places with
     * movieCardOfferAnalytics, which is fetched thirteenth and passed twelfth.
     */
    public final Provider<GetContentDataInteractor> updateContentDataInteractorProvider;

    public final Provider<MovieCardOfferAnalytics> movieCardOfferAnalyticsProvider;

    /**
     * Passed fourteenth, right after the swapped pair, where field order resumes for the remaining
     * arguments.
     */
    public final Provider<ItemMapper<ContentData>> contentDataCacheProvider;

    /**
     * Its value is a StoreAvailabilityChecker, passed fifteenth.
     */
    public final Provider<StoreAvailabilityChecker> inAppSettingsProvider;

    /**
     * Its value is a PurchaseStat, passed sixteenth.
     */
    public final Provider<PurchaseStat> filmPaymentStatProvider;

    /**
     * The QR code and support chat interactors go seventeenth and eighteenth.
     */
    public final Provider<MakeQrCodeInteractor> makeQrCodeInteractorProvider;

    public final Provider<ChatSupportRequest> getSupportChatLinkInteractorProvider;

    /**
     * Resolves to a NetworkStateProvider, whose getNetworkStatus reports either Connected, with a
     * non-empty transport list and a signal level, or Disconnected, with the airplane mode flag.
     */
    public final Provider<NetworkStateProvider> networkStateProviderHolder;

    /**
     * Its value is a ResultNotifier, fetched last and passed last.
     */
    public final Provider<ResultNotifier> screenResultDispatcherProvider;

    /**
     * Parameters mirror the fields one to one and in the same order. None is checked here, so a
     * null provider shows up only as a NullPointerException when get() calls it.
     */
    public ExecFilmPaymentViewModelFactoryProvider(
            ExecFilmPaymentModule module,
            Provider<ExecFilmPaymentFragment> execFilmPaymentFragmentProvider,
            Provider<PurchaseService> inAppBillingProvider,
            Provider<SubscriptionSource> userRepositoryProvider,
            Provider<ErrorReporter> errorReporterProvider,
            Provider<ContentSource> purchaseOptionsProvider,
            Provider<GallerySource> supportContactsProvider,
            Provider<PurchaseMetadataRequest> checkFilmPurchaseOrderInteractorProvider,
            Provider<TemplateFetchRequest> checkBundlePurchaseOrderInteractorProvider,
            Provider<WalletPurchaseFetcher> activateCashbackInteractorProvider,
            Provider<PaymentInfoLoader> execFilmPaymentInteractorProvider,
            Provider<PaymentInfoRequest> execBundlePaymentInteractorProvider,
            Provider<GetContentDataInteractor> updateContentDataInteractorProvider,
            Provider<MovieCardOfferAnalytics> movieCardOfferAnalyticsProvider,
            Provider<ItemMapper<ContentData>> contentDataCacheProvider,
            Provider<StoreAvailabilityChecker> inAppSettingsProvider,
            Provider<PurchaseStat> filmPaymentStatProvider,
            Provider<MakeQrCodeInteractor> makeQrCodeInteractorProvider,
            Provider<ChatSupportRequest> getSupportChatLinkInteractorProvider,
            Provider<NetworkStateProvider> networkStateProviderHolder,
            Provider<ResultNotifier> screenResultDispatcherProvider) {
        this.module = module;
        this.execFilmPaymentFragmentProvider = execFilmPaymentFragmentProvider;
        this.inAppBillingProvider = inAppBillingProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.errorReporterProvider = errorReporterProvider;
        this.purchaseOptionsProvider = purchaseOptionsProvider;
        this.supportContactsProvider = supportContactsProvider;
        this.checkFilmPurchaseOrderInteractorProvider = checkFilmPurchaseOrderInteractorProvider;
        this.checkBundlePurchaseOrderInteractorProvider = checkBundlePurchaseOrderInteractorProvider;
        this.activateCashbackInteractorProvider = activateCashbackInteractorProvider;
        this.execFilmPaymentInteractorProvider = execFilmPaymentInteractorProvider;
        this.execBundlePaymentInteractorProvider = execBundlePaymentInteractorProvider;
        this.updateContentDataInteractorProvider = updateContentDataInteractorProvider;
        this.movieCardOfferAnalyticsProvider = movieCardOfferAnalyticsProvider;
        this.contentDataCacheProvider = contentDataCacheProvider;
        this.inAppSettingsProvider = inAppSettingsProvider;
        this.filmPaymentStatProvider = filmPaymentStatProvider;
        this.makeQrCodeInteractorProvider = makeQrCodeInteractorProvider;
        this.getSupportChatLinkInteractorProvider = getSupportChatLinkInteractorProvider;
        this.networkStateProviderHolder = networkStateProviderHolder;
        this.screenResultDispatcherProvider = screenResultDispatcherProvider;
    }

    /**
     * Each call asks every provider again. Two calls therefore give two factories that share a
     * dependency only when its provider returns the same object both times.
     */
    @Override
    public Object get() {
        // Twenty providers are queried in field order before the module check. An exception from
        // one stops the build, and the later providers are never asked.
        ExecFilmPaymentFragment fragment = execFilmPaymentFragmentProvider.get();
        PurchaseService inAppBilling = inAppBillingProvider.get();
        SubscriptionSource userRepository = userRepositoryProvider.get();
        ErrorReporter errorReporter = errorReporterProvider.get();
        ContentSource purchaseOptions = purchaseOptionsProvider.get();
        GallerySource supportContacts = supportContactsProvider.get();
        PurchaseMetadataRequest checkFilmPurchaseOrderInteractor = checkFilmPurchaseOrderInteractorProvider.get();
        TemplateFetchRequest checkBundlePurchaseOrderInteractor = checkBundlePurchaseOrderInteractorProvider.get();
        WalletPurchaseFetcher activateCashbackInteractor = activateCashbackInteractorProvider.get();
        PaymentInfoLoader execFilmPaymentInteractor = execFilmPaymentInteractorProvider.get();
        PaymentInfoRequest execBundlePaymentInteractor = execBundlePaymentInteractorProvider.get();
        GetContentDataInteractor updateContentDataInteractor = updateContentDataInteractorProvider.get();
        MovieCardOfferAnalytics movieCardOfferAnalytics = movieCardOfferAnalyticsProvider.get();
        ItemMapper<ContentData> contentDataCache = contentDataCacheProvider.get();
        StoreAvailabilityChecker inAppSettings = inAppSettingsProvider.get();
        PurchaseStat filmPaymentStat = filmPaymentStatProvider.get();
        MakeQrCodeInteractor makeQrCodeInteractor = makeQrCodeInteractorProvider.get();
        ChatSupportRequest getSupportChatLinkInteractor = getSupportChatLinkInteractorProvider.get();
        // Resolving this yields the provider itself, not a status. The network status is read only
        // when something later calls getNetworkStatus on it.
        NetworkStateProvider networkStateProvider = networkStateProviderHolder.get();
        ResultNotifier screenResultDispatcher = screenResultDispatcherProvider.get();
        // Only a null check. The module supplies no constructor argument, and a failure here comes
        // after every provider has already run.
        Objects.requireNonNull(module);
        // Argument order is the presenter's, not the fetch order. movieCardOfferAnalytics precedes
        // updateContentDataInteractor, while the rest keep field order. Check the presenter's
        // parameter list before inserting or moving an argument.
        return new ExecFilmPaymentViewModelFactory(fragment, inAppBilling, userRepository, errorReporter, purchaseOptions,
                supportContacts, checkFilmPurchaseOrderInteractor, checkBundlePurchaseOrderInteractor,
                activateCashbackInteractor, execFilmPaymentInteractor, execBundlePaymentInteractor,
                movieCardOfferAnalytics, updateContentDataInteractor, contentDataCache, inAppSettings, filmPaymentStat,
                makeQrCodeInteractor, getSupportChatLinkInteractor, networkStateProvider, screenResultDispatcher);
    }
}
