/*
 * Builds an NpsViewModelFactory for an NpsFragment from six injected values. get() resolves each
 * provider, checks the CommunicationModule and all six values for null, and constructs a new
 * factory with them. Nothing is cached, so every get() call yields a separate factory object.
 */
package app.di.factories;

import app.analytics.ScreenAnalytics;
import dagger.internal.Factory;
import deeplink.DeepLinkHandler;
import deeplink.IntentHolder;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import purchase.ContentCardRequest;
import purchase.PromotionSubmitRequest;
import ru.syreno.tv.presentation.nps.NpsFragment;

public final class NpsViewModelFactory2 implements Factory {
    public final CommunicationModule module;
    public final Provider<PromotionSubmitRequest> sendPromotionSubmissionInteractorProvider;
    public final Provider<ContentCardRequest> rejectPromotionInteractorProvider;
    public final Provider<ScreenAnalytics> npsAnalyticsProvider;
    public final Provider<NpsFragment> fragmentProvider;
    public final Provider<DeepLinkHandler> deepLinkHandlerProvider;
    public final Provider<IntentHolder> initialDeepLinkProvider;

    /**
     * Stores the module and providers as given; no provider is called here.
     */
    public NpsViewModelFactory2(CommunicationModule module, Provider<PromotionSubmitRequest> sendPromotionSubmissionInteractorProvider, Provider<ContentCardRequest> rejectPromotionInteractorProvider, Provider<ScreenAnalytics> npsAnalyticsProvider, Provider<NpsFragment> fragmentProvider, Provider<DeepLinkHandler> deepLinkHandlerProvider, Provider<IntentHolder> initialDeepLinkProvider) {
        this.module = module;
        this.sendPromotionSubmissionInteractorProvider = sendPromotionSubmissionInteractorProvider;
        this.rejectPromotionInteractorProvider = rejectPromotionInteractorProvider;
        this.npsAnalyticsProvider = npsAnalyticsProvider;
        this.fragmentProvider = fragmentProvider;
        this.deepLinkHandlerProvider = deepLinkHandlerProvider;
        this.initialDeepLinkProvider = initialDeepLinkProvider;
    }

    @Override
    public Object get() {
        CommunicationModule module = this.module;
        // Providers are resolved in field order before any check. The fragment is fetched fourth,
        // although it is the first constructor argument.
        PromotionSubmitRequest sendPromotionSubmissionInteractor = this.sendPromotionSubmissionInteractorProvider.get();
        ContentCardRequest rejectPromotionInteractor = this.rejectPromotionInteractorProvider.get();
        ScreenAnalytics npsAnalytics = this.npsAnalyticsProvider.get();
        NpsFragment fragment = this.fragmentProvider.get();
        DeepLinkHandler deepLinkHandler = this.deepLinkHandlerProvider.get();
        IntentHolder initialDeepLink = this.initialDeepLinkProvider.get();
        // Throws NullPointerException if the module is null; the returned Class is discarded.
        module.getClass();
        // Each check throws on null and names the parameter in its message. The name reported for
        // initialDeepLink is initialDeepLinkProvider.
        Intrinsics.checkNotNullParameter(sendPromotionSubmissionInteractor, "sendPromotionSubmissionInteractor");
        Intrinsics.checkNotNullParameter(rejectPromotionInteractor, "rejectPromotionInteractor");
        Intrinsics.checkNotNullParameter(npsAnalytics, "npsAnalytics");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(deepLinkHandler, "deepLinkHandler");
        Intrinsics.checkNotNullParameter(initialDeepLink, "initialDeepLinkProvider");
        // The order here is fragment, submission, rejection, analytics, initial deep link, then
        // deep link handler. This differs from both the field order and the resolve order.
        return new NpsViewModelFactory(fragment, sendPromotionSubmissionInteractor, rejectPromotionInteractor, npsAnalytics, initialDeepLink, deepLinkHandler);
    }
}
