/*
 * Builds a NewCardSubscriptionPaymentViewModelFactory for the new-card subscription payment
 * screen. Each get() pulls eighteen dependencies from their providers, null-checks sixteen of them
 * and passes all eighteen to a fresh factory. The NewCardSubscriptionModule field is held only for
 * its null check. Nothing is kept between calls, so every get() yields a new factory wired to
 * whatever the providers return at that moment. The fields, the fetches and the built factory's
 * parameters all share one order, running from the fragment source to the result notifier.
 */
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

public final class SubscriptionPaymentPresenterFactory implements Factory {
    public final NewCardSubscriptionModule module;
    /**
     * Field names do not always match element types: this one yields a PaymentSource, and
     * paymentSourceProvider below yields a PaymentActionListener; the code wires them by type and
     * position.
     */
    public final javax.inject.Provider<PaymentSource> fragmentProvider;
    public final javax.inject.Provider<EmailProvider> userEmailSource;
    public final javax.inject.Provider<SubscriptionSource> userRepositoryProvider;
    public final javax.inject.Provider<ErrorReporter> errorReporterProvider;
    public final javax.inject.Provider<GallerySource> supportContactsProvider;
    public final javax.inject.Provider<SubscriptionOrderRequest> newCardExecSubscriptionPaymentInteractorProvider;
    public final javax.inject.Provider<ActivatedPromocodePurchaser> subscriptionActivatedPromocodePaymentInteractorProvider;
    public final javax.inject.Provider<ProfileContentFetcher> sendSubscriptionPurchaseAnalyticsInteractorProvider;
    public final javax.inject.Provider<TemplateContentRequest> newCardActivateSubscriptionPromocodeInteractorProvider;
    /**
     * Yields a PaymentActionListener; together with analyticsProvider, it is one of the two values
     * get() passes on without a null check.
     */
    public final javax.inject.Provider<PaymentActionListener> paymentSourceProvider;
    public final javax.inject.Provider<MovieCardOfferAnalytics> analyticsProvider;
    public final javax.inject.Provider<SubscriptionParams> subscriptionPaymentStatProvider;
    public final javax.inject.Provider<TemplateErrorReporter> newCardTemplateMonitoringProvider;
    public final javax.inject.Provider<MakeQrCodeInteractor> makeQrCodeInteractorProvider;
    public final javax.inject.Provider<ChatSupportRequest> getSupportChatLinkInteractorProvider;
    public final javax.inject.Provider<NetworkStateProvider> networkStateProvider;
    public final javax.inject.Provider<Navigator> navigatorProvider;
    /**
     * Last provider; its value becomes the final constructor argument of the built factory.
     */
    public final javax.inject.Provider<ResultNotifier> screenResultDispatcherProvider;

    /**
     * The constructor stores each provider without calling it, so no dependency is created until
     * get() runs. A null provider is discovered only there, as a NullPointerException from its
     * get() call.
     */
    public SubscriptionPaymentPresenterFactory(NewCardSubscriptionModule module, javax.inject.Provider<PaymentSource> fragmentProvider, javax.inject.Provider<EmailProvider> userEmailSource, javax.inject.Provider<SubscriptionSource> userRepositoryProvider, javax.inject.Provider<ErrorReporter> errorReporterProvider, javax.inject.Provider<GallerySource> supportContactsProvider, javax.inject.Provider<SubscriptionOrderRequest> newCardExecSubscriptionPaymentInteractorProvider, javax.inject.Provider<ActivatedPromocodePurchaser> subscriptionActivatedPromocodePaymentInteractorProvider, javax.inject.Provider<ProfileContentFetcher> sendSubscriptionPurchaseAnalyticsInteractorProvider, javax.inject.Provider<TemplateContentRequest> newCardActivateSubscriptionPromocodeInteractorProvider, javax.inject.Provider<PaymentActionListener> paymentSourceProvider, javax.inject.Provider<MovieCardOfferAnalytics> analyticsProvider, javax.inject.Provider<SubscriptionParams> subscriptionPaymentStatProvider, javax.inject.Provider<TemplateErrorReporter> newCardTemplateMonitoringProvider, javax.inject.Provider<MakeQrCodeInteractor> makeQrCodeInteractorProvider, javax.inject.Provider<ChatSupportRequest> getSupportChatLinkInteractorProvider, javax.inject.Provider<NetworkStateProvider> networkStateProvider, javax.inject.Provider<Navigator> navigatorProvider, javax.inject.Provider<ResultNotifier> screenResultDispatcherProvider) {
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
        // All eighteen providers are called first, in field order, before any check, so a later
        // provider's side effects still happen even when an earlier value is null.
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
        // Navigator and ResultNotifier are fetched last and passed last, so the built factory
        // receives them in the same trailing positions.
        Navigator navigator = this.navigatorProvider.get();
        ResultNotifier resultNotifier = this.screenResultDispatcherProvider.get();
        // A null module throws NullPointerException before the parameter checks; those then throw
        // for the first null value in the order listed, each naming the label passed with it.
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
        // No check covers the PaymentActionListener and MovieCardOfferAnalytics values, so a null
        // from either of those providers reaches the new factory unchanged.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscriptionParams, "subscriptionPaymentStat");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(templateErrorReporter, "newCardTemplateMonitoring");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(makeQrCodeInteractor, "makeQrCodeInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatSupportRequest, "getSupportChatLinkInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(networkState, "networkStateProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resultNotifier, "screenResultDispatcher");
        // Arguments follow the field order exactly, eighteen in all. Adding or removing a
        // dependency means changing the field, constructor, fetch, check and this call together,
        // keeping positions aligned with NewCardSubscriptionPaymentViewModelFactory's parameters.
        return new NewCardSubscriptionPaymentViewModelFactory(paymentSource, emailProvider, subscriptionSource, errorReporter, gallerySource, subscriptionOrderRequest, activatedPromocodePurchaser, profileContentFetcher, templateContentRequest, paymentActionListener, movieCardOfferAnalytics, subscriptionParams, templateErrorReporter, makeQrCodeInteractor, chatSupportRequest, networkState, navigator, resultNotifier);
    }
}
