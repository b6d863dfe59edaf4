/*
 * Assembles the arguments for a NewCardFilmPaymentViewModelFactory by taking one value from each
 * of fourteen injected providers and passing them to its constructor. The constructor here only
 * stores the module and the providers, and all the work happens in get(). get() resolves the
 * providers in field order, checks the module for null, then calls the constructor with the values
 * in an order of its own. The class holds no result between calls, so each get() resolves every
 * provider again.
 */
package app.di.factories;

import java.util.Objects;

import app.loaders.MakeQrCodeInteractor;
import app.sources.GallerySource;
import app.tv.ui.MovieCardFragment;
import analytics.events.TemplateErrorReporter;
import content.source.ContentSource;
import dagger.internal.Factory;
import inject.Provider;
import purchase.ChatSupportRequest;
import purchase.TemplateFetchRequest;
import purchase.PurchaseMetadataRequest;
import purchase.flow.PaymentMessageMap;
import ru.syreno.domain.analytics.MovieCardOfferAnalytics;
import ru.syreno.domain.stat.PurchaseStat;
import app.android.res.NetworkStateProvider;
import app.reporting.ErrorReporter;
import subscription.SubscriptionSource;

/**
 * Builds a new NewCardFilmPaymentViewModelFactory on each get() call. The module field has type
 * NewCardFilmPaymentModule and is only null-checked; it supplies no constructor argument.
 */
public final class CardOfferPresenterFactory implements Factory {
    /**
     * Kept only so get() can reject a null module; none of its members are read here.
     */
    public final NewCardFilmPaymentModule module;

    /**
     * Supplies the MovieCardFragment, which is passed as the first constructor argument.
     */
    public final Provider<MovieCardFragment> movieCardFragmentProvider;

    public final Provider<SubscriptionSource> userRepositoryProvider;

    public final Provider<ErrorReporter> errorReporterProvider;

    public final Provider<ContentSource> purchaseOptionsProvider;

    public final Provider<PurchaseMetadataRequest> checkFilmPurchaseOrderInteractorProvider;

    public final Provider<TemplateFetchRequest> checkBundlePurchaseOrderInteractorProvider;

    /**
     * Resolved seventh but passed eighth, after movieCardOfferAnalytics, in the constructor call.
     */
    public final Provider<GallerySource> supportContactsProvider;

    public final Provider<PaymentMessageMap> paymentMessageParserProvider;

    public final Provider<TemplateErrorReporter> newCardTemplateMonitoringProvider;

    /**
     * Its value goes to the constructor before paymentMessageParser, although it is resolved after
     * it.
     */
    public final Provider<PurchaseStat> filmPaymentStatProvider;

    public final Provider<MakeQrCodeInteractor> makeQrCodeInteractorProvider;

    public final Provider<ChatSupportRequest> getSupportChatLinkInteractorProvider;

    public final Provider<NetworkStateProvider> networkStateProviderHolder;

    /**
     * Resolved last in get() but passed seventh, right after checkBundlePurchaseOrderInteractor.
     */
    public final Provider<MovieCardOfferAnalytics> movieCardOfferAnalyticsProvider;

    /**
     * Stores each argument as given, with no null checks. A null provider fails only when get()
     * calls it, and a null module fails at the requireNonNull step.
     */
    public CardOfferPresenterFactory(NewCardFilmPaymentModule module,
                                     Provider<MovieCardFragment> movieCardFragmentProvider,
                                     Provider<SubscriptionSource> userRepositoryProvider,
                                     Provider<ErrorReporter> errorReporterProvider,
                                     Provider<ContentSource> purchaseOptionsProvider,
                                     Provider<PurchaseMetadataRequest> checkFilmPurchaseOrderInteractorProvider,
                                     Provider<TemplateFetchRequest> checkBundlePurchaseOrderInteractorProvider,
                                     Provider<GallerySource> supportContactsProvider,
                                     Provider<PaymentMessageMap> paymentMessageParserProvider,
                                     Provider<TemplateErrorReporter> newCardTemplateMonitoringProvider,
                                     Provider<PurchaseStat> filmPaymentStatProvider,
                                     Provider<MakeQrCodeInteractor> makeQrCodeInteractorProvider,
                                     Provider<ChatSupportRequest> getSupportChatLinkInteractorProvider,
                                     Provider<NetworkStateProvider> networkStateProviderHolder,
                                     Provider<MovieCardOfferAnalytics> movieCardOfferAnalyticsProvider) {
        this.module = module;
        this.movieCardFragmentProvider = movieCardFragmentProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.errorReporterProvider = errorReporterProvider;
        this.purchaseOptionsProvider = purchaseOptionsProvider;
        this.checkFilmPurchaseOrderInteractorProvider = checkFilmPurchaseOrderInteractorProvider;
        this.checkBundlePurchaseOrderInteractorProvider = checkBundlePurchaseOrderInteractorProvider;
        this.supportContactsProvider = supportContactsProvider;
        this.paymentMessageParserProvider = paymentMessageParserProvider;
        this.newCardTemplateMonitoringProvider = newCardTemplateMonitoringProvider;
        this.filmPaymentStatProvider = filmPaymentStatProvider;
        this.makeQrCodeInteractorProvider = makeQrCodeInteractorProvider;
        this.getSupportChatLinkInteractorProvider = getSupportChatLinkInteractorProvider;
        this.networkStateProviderHolder = networkStateProviderHolder;
        this.movieCardOfferAnalyticsProvider = movieCardOfferAnalyticsProvider;
    }

    @Override
    public Object get() {
        // Providers are called in field order. Whether each call creates a new object or returns a
        // shared one depends on how that provider is bound, not on this class.
        MovieCardFragment fragment = movieCardFragmentProvider.get();
        SubscriptionSource userRepository = userRepositoryProvider.get();
        ErrorReporter errorReporter = errorReporterProvider.get();
        ContentSource purchaseOptions = purchaseOptionsProvider.get();
        PurchaseMetadataRequest checkFilmPurchaseOrderInteractor = checkFilmPurchaseOrderInteractorProvider.get();
        TemplateFetchRequest checkBundlePurchaseOrderInteractor = checkBundlePurchaseOrderInteractorProvider.get();
        GallerySource supportContacts = supportContactsProvider.get();
        PaymentMessageMap paymentMessageParser = paymentMessageParserProvider.get();
        TemplateErrorReporter newCardTemplateMonitoring = newCardTemplateMonitoringProvider.get();
        PurchaseStat filmPaymentStat = filmPaymentStatProvider.get();
        MakeQrCodeInteractor makeQrCodeInteractor = makeQrCodeInteractorProvider.get();
        ChatSupportRequest getSupportChatLinkInteractor = getSupportChatLinkInteractorProvider.get();
        NetworkStateProvider networkStateProvider = networkStateProviderHolder.get();
        MovieCardOfferAnalytics movieCardOfferAnalytics = movieCardOfferAnalyticsProvider.get();
        // Runs after all fourteen providers have been called, so a null module throws
        // NullPointerException only after any effects of those calls have happened. Moving the
        // check to the top would fail before any provider runs.
        Objects.requireNonNull(module);
        // The argument order differs from the field order: analytics goes seventh, supportContacts
        // eighth, and filmPaymentStat comes before paymentMessageParser. Each parameter type
        // appears only once, so the compiler rejects a misplaced argument, but a new dependency
        // must still be put at its constructor position.
        return new NewCardFilmPaymentViewModelFactory(fragment, userRepository, errorReporter, purchaseOptions,
                checkFilmPurchaseOrderInteractor, checkBundlePurchaseOrderInteractor, movieCardOfferAnalytics,
                supportContacts, filmPaymentStat, paymentMessageParser, newCardTemplateMonitoring, makeQrCodeInteractor,
                getSupportChatLinkInteractor, networkStateProvider);
    }
}
