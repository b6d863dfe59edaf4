package app.di.factories;

import java.util.Objects;

import app.android.res.Navigator;
import app.android.res.NetworkStateProvider;
import app.android.res.ResultNotifier;
import app.sources.GallerySource;
import app.user.EmailProvider;
import app.reporting.ErrorReporter;
import app.loaders.MakeQrCodeInteractor;
import analytics.events.TemplateErrorReporter;
import purchase.callback.PaymentActionListener;
import app.tv.ui.PaymentSource;
import dagger.internal.Factory;
import purchase.ActivatedPromocodePurchaser;
import purchase.ChatSupportRequest;
import purchase.ProfileContentFetcher;
import purchase.SubscriptionOrderRequest;
import purchase.TemplateContentRequest;
import ru.syreno.domain.analytics.MovieCardOfferAnalytics;
import ru.syreno.domain.stat.SubscriptionParams;
import subscription.SubscriptionSource;

/**
 * Builds a NewCardSubscriptionPaymentViewModelFactory for the new-card subscription payment flow.
 * Each get() reads all eighteen providers again, so every call yields a factory with freshly
 * provided dependencies. Nothing is cached between calls, and the module itself is never passed
 * on.
 */
public final class SubscriptionPaymentPresenterFactory implements Factory {
    public final NewCardSubscriptionModule module;
    public final zk.a_2<PaymentSource> fragmentProvider;
    public final zk.a_2<EmailProvider> userEmailSource;
    public final zk.a_2<SubscriptionSource> userRepositoryProvider;
    public final zk.a_2<ErrorReporter> errorReporterProvider;
    public final zk.a_2<GallerySource> supportContactsProvider;
    public final zk.a_2<SubscriptionOrderRequest> newCardExecSubscriptionPaymentInteractorProvider;
    public final zk.a_2<ActivatedPromocodePurchaser> subscriptionActivatedPromocodePaymentInteractorProvider;
    public final zk.a_2<ProfileContentFetcher> sendSubscriptionPurchaseAnalyticsInteractorProvider;
    public final zk.a_2<TemplateContentRequest> newCardActivateSubscriptionPromocodeInteractorProvider;
    public final zk.a_2<PaymentActionListener> paymentSourceProvider;
    public final zk.a_2<MovieCardOfferAnalytics> analyticsProvider;
    public final zk.a_2<SubscriptionParams> subscriptionPaymentStatProvider;
    public final zk.a_2<TemplateErrorReporter> newCardTemplateMonitoringProvider;
    public final zk.a_2<MakeQrCodeInteractor> makeQrCodeInteractorProvider;
    public final zk.a_2<ChatSupportRequest> getSupportChatLinkInteractorProvider;
    public final zk.a_2<NetworkStateProvider> networkStateProvider;
    public final zk.a_2<Navigator> navigatorProvider;
    public final zk.a_2<ResultNotifier> screenResultDispatcherProvider;

    /**
     * Parameter order fixes the order in which callers must pass providers. Several parameters
     * have similar names, and their field names differ from the types they carry, so match each
     * one by its generic type rather than by name.
     */
    public SubscriptionPaymentPresenterFactory(NewCardSubscriptionModule module, zk.a_2<PaymentSource> fragmentProvider, zk.a_2<EmailProvider> userEmailSource, zk.a_2<SubscriptionSource> userRepositoryProvider, zk.a_2<ErrorReporter> errorReporterProvider, zk.a_2<GallerySource> supportContactsProvider, zk.a_2<SubscriptionOrderRequest> newCardExecSubscriptionPaymentInteractorProvider, zk.a_2<ActivatedPromocodePurchaser> subscriptionActivatedPromocodePaymentInteractorProvider, zk.a_2<ProfileContentFetcher> sendSubscriptionPurchaseAnalyticsInteractorProvider, zk.a_2<TemplateContentRequest> newCardActivateSubscriptionPromocodeInteractorProvider, zk.a_2<PaymentActionListener> paymentSourceProvider, zk.a_2<MovieCardOfferAnalytics> analyticsProvider, zk.a_2<SubscriptionParams> subscriptionPaymentStatProvider, zk.a_2<TemplateErrorReporter> newCardTemplateMonitoringProvider, zk.a_2<MakeQrCodeInteractor> makeQrCodeInteractorProvider, zk.a_2<ChatSupportRequest> getSupportChatLinkInteractorProvider, zk.a_2<NetworkStateProvider> networkStateProvider, zk.a_2<Navigator> navigatorProvider, zk.a_2<ResultNotifier> screenResultDispatcherProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.userEmailSource = userEmailSource;
        this.userRepositoryProvider = userRepositoryProvider;
        this.errorReporterProvider = errorReporterProvider;
        this.supportContactsProvider = supportContactsProvider;
        this.newCardExecSubscriptionPaymentInteractorProvider = newCardExecSubscriptionPaymentInteractorProvider;
        this.subscriptionActivatedPromocodePaymentInteractorProvider = subscriptionActivatedPromocodePaymentInteractorProvider;
        this.sendSubscriptionPurchaseAnalyticsInteractorProvider = sendSubscriptionPurchaseAnalyticsInteractorProvider;
        this.newCardActivateSubscriptionPromocodeInteractorProvider = newCardActivateSubscriptionPromocodeInteractorProvider;
        this.paymentSourceProvider = paymentSourceProvider;
        this.analyticsProvider = analyticsProvider;
        this.subscriptionPaymentStatProvider = subscriptionPaymentStatProvider;
        this.newCardTemplateMonitoringProvider = newCardTemplateMonitoringProvider;
        this.makeQrCodeInteractorProvider = makeQrCodeInteractorProvider;
        this.getSupportChatLinkInteractorProvider = getSupportChatLinkInteractorProvider;
        this.networkStateProvider = networkStateProvider;
        this.navigatorProvider = navigatorProvider;
        this.screenResultDispatcherProvider = screenResultDispatcherProvider;
    }

    @Override
    public Object get() {
        // All eighteen values are fetched in field order before any check. A provider that throws
        // stops the method before the module is checked and before any later provider is read.
        NewCardSubscriptionModule newCardSubscriptionModule = this.module;
        PaymentSource paymentSource = this.fragmentProvider.get();
        EmailProvider emailProvider = this.userEmailSource.get();
        SubscriptionSource subscriptionSource = this.userRepositoryProvider.get();
        ErrorReporter errorReporter = this.errorReporterProvider.get();
        GallerySource gallerySource = this.supportContactsProvider.get();
        SubscriptionOrderRequest subscriptionOrderRequest = this.newCardExecSubscriptionPaymentInteractorProvider.get();
        ActivatedPromocodePurchaser activatedPromocodePurchaser = this.subscriptionActivatedPromocodePaymentInteractorProvider.get();
        ProfileContentFetcher profileContentFetcher = this.sendSubscriptionPurchaseAnalyticsInteractorProvider.get();
        TemplateContentRequest templateContentRequest = this.newCardActivateSubscriptionPromocodeInteractorProvider.get();
        PaymentActionListener paymentActionListener = this.paymentSourceProvider.get();
        MovieCardOfferAnalytics movieCardOfferAnalytics = this.analyticsProvider.get();
        SubscriptionParams subscriptionParams = this.subscriptionPaymentStatProvider.get();
        TemplateErrorReporter templateErrorReporter = this.newCardTemplateMonitoringProvider.get();
        MakeQrCodeInteractor makeQrCodeInteractor = this.makeQrCodeInteractorProvider.get();
        ChatSupportRequest chatSupportRequest = this.getSupportChatLinkInteractorProvider.get();
        NetworkStateProvider networkState = this.networkStateProvider.get();
        Navigator navigator = this.navigatorProvider.get();
        ResultNotifier resultNotifier = this.screenResultDispatcherProvider.get();
        // The module takes no part in construction; only its presence is enforced here.
        Objects.requireNonNull(newCardSubscriptionModule);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentSource, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emailProvider, "userEmailProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscriptionSource, "userRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorReporter, "errorReporter");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gallerySource, "supportContactsProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscriptionOrderRequest, "newCardExecSubscriptionPaymentInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activatedPromocodePurchaser, "subscriptionActivatedPromocodePaymentInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileContentFetcher, "sendSubscriptionPurchaseAnalyticsInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(templateContentRequest, "newCardActivateSubscriptionPromocodeInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscriptionParams, "subscriptionPaymentStat");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(templateErrorReporter, "newCardTemplateMonitoring");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(makeQrCodeInteractor, "makeQrCodeInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatSupportRequest, "getSupportChatLinkInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(networkState, "networkStateProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resultNotifier, "screenResultDispatcher");
        // Every value is forwarded by position in field order, ending with the network state,
        // navigator and result notifier. A change to the constructor's signature must be mirrored
        // here, in the field list and in this class's constructor. Otherwise values of different
        // types land in the wrong slots and compilation fails, or values of the same type are
        // silently swapped.
        return new NewCardSubscriptionPaymentViewModelFactory(paymentSource, emailProvider, subscriptionSource, errorReporter, gallerySource, subscriptionOrderRequest, activatedPromocodePurchaser, profileContentFetcher, templateContentRequest, paymentActionListener, movieCardOfferAnalytics, subscriptionParams, templateErrorReporter, makeQrCodeInteractor, chatSupportRequest, networkState, navigator, resultNotifier);
    }
}
