/*
 * Acts as an injection factory: each get() pulls the fragment, image loader, deep link handler,
 * analytics and initial intent holder from their providers and passes them to a fresh
 * CommunicationViewModelFactory. The module is held only for a null check. All fields are final
 * and set once by the constructor, so the class keeps no state between calls.
 */
package app.di.factories;

import java.util.Objects;

import app.analytics.CommunicationAnalytics;
import app.loaders.DrawableLoader;
import dagger.internal.Factory;
import deeplink.DeepLinkHandler;
import deeplink.IntentHolder;
import inject.Provider;
import ru.syreno.tv.presentation.communication.CommunicationFragment;

/**
 * Builds a new CommunicationViewModelFactory on every get() call.
 */
public final class CommunicationViewModelFactoryProvider implements Factory {
    /**
     * Read only by the null check in get(); it supplies no constructor argument.
     */
    public final CommunicationModule module;

    public final Provider<CommunicationFragment> fragmentProvider;

    public final Provider<DrawableLoader> loadImageInteractorProvider;

    public final Provider<DeepLinkHandler> deepLinkHandlerProvider;

    public final Provider<CommunicationAnalytics> evgenCommunicationAnalyticsProvider;

    /**
     * Gives the IntentHolder that goes last to the built factory.
     */
    public final Provider<IntentHolder> initialDeepLinkProviderProvider;

    /**
     * Stores the module and providers without calling them, so nothing is resolved until get(). A
     * null provider shows up only as a NullPointerException when get() calls it.
     */
    public CommunicationViewModelFactoryProvider(
            CommunicationModule module,
            Provider<CommunicationFragment> fragmentProvider,
            Provider<DrawableLoader> loadImageInteractorProvider,
            Provider<DeepLinkHandler> deepLinkHandlerProvider,
            Provider<CommunicationAnalytics> evgenCommunicationAnalyticsProvider,
            Provider<IntentHolder> initialDeepLinkProviderProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.loadImageInteractorProvider = loadImageInteractorProvider;
        this.deepLinkHandlerProvider = deepLinkHandlerProvider;
        this.evgenCommunicationAnalyticsProvider = evgenCommunicationAnalyticsProvider;
        this.initialDeepLinkProviderProvider = initialDeepLinkProviderProvider;
    }

    /**
     * All five providers are queried before the module check, so a null module fails only after
     * they have already run.
     */
    @Override
    public Object get() {
        // Each call asks every provider again, so two factories share the fragment or loader only
        // if the provider returns the same object.
        CommunicationFragment fragment = fragmentProvider.get();
        DrawableLoader loadImageInteractor = loadImageInteractorProvider.get();
        DeepLinkHandler deepLinkHandler = deepLinkHandlerProvider.get();
        CommunicationAnalytics evgenCommunicationAnalytics = evgenCommunicationAnalyticsProvider.get();
        IntentHolder initialDeepLinkProvider = initialDeepLinkProviderProvider.get();
        Objects.requireNonNull(module);
        // Argument order follows the presenter's constructor, not the fetch order: the analytics
        // object comes before the deep link handler.
        return new CommunicationViewModelFactory(fragment, loadImageInteractor, evgenCommunicationAnalytics, deepLinkHandler,
                initialDeepLinkProvider);
    }
}
