/*
 * Builds a PromocodeViewModelFactory from eight providers plus a module reference. The constructor
 * only stores the providers. Each get() reads every provider once and passes the results to a
 * newly constructed PromocodeViewModelFactory, so no instance is shared between calls.
 */
package app.di.factories;

import content.source.ContentSource;
import deeplink.DeepLinkHandler;
import deeplink.IntentHolder;
import dagger.internal.Factory;
import inject.Provider;
import purchase.callback.PaymentCompletionListener;
import ru.syreno.data.interactor.SubscriptionPromocodeActivationInteractor;
import ru.syreno.data.interactor.ValidateSubscriptionPromocodeInteractor;
import ru.yandex.video.player.utils.ResourceProvider;
import subscription.SubscriptionSource;

public final class PromocodeActivationViewModelFactory implements Factory {
    public final Provider<SubscriptionPromocodeActivationInteractor> activationInteractorProvider;
    public final Provider<DeepLinkHandler> deepLinkHandlerProvider;
    public final Provider<IntentHolder> initialDeepLinkProviderProvider;
    public final PromocodeActivationModule module;
    public final Provider<PaymentCompletionListener> profileTrackerProvider;
    public final Provider<ResourceProvider> resourceProviderProvider;
    public final Provider<SubscriptionSource> userRepositoryProvider;
    public final Provider<ValidateSubscriptionPromocodeInteractor> validateInteractorProvider;
    public final Provider<ContentSource> walletRepositoryProvider;

    /**
     * Keeps the providers without calling any of them. Resolution is deferred to get(), so
     * constructing this object never triggers the dependencies.
     */
    public PromocodeActivationViewModelFactory(PromocodeActivationModule module, Provider<ValidateSubscriptionPromocodeInteractor> validateInteractorProvider, Provider<SubscriptionPromocodeActivationInteractor> activationInteractorProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<PaymentCompletionListener> profileTrackerProvider, Provider<DeepLinkHandler> deepLinkHandlerProvider, Provider<IntentHolder> initialDeepLinkProviderProvider, Provider<SubscriptionSource> userRepositoryProvider, Provider<ContentSource> walletRepositoryProvider) {
        this.module = module;
        this.validateInteractorProvider = validateInteractorProvider;
        this.activationInteractorProvider = activationInteractorProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.profileTrackerProvider = profileTrackerProvider;
        this.deepLinkHandlerProvider = deepLinkHandlerProvider;
        this.initialDeepLinkProviderProvider = initialDeepLinkProviderProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.walletRepositoryProvider = walletRepositoryProvider;
    }

    @Override
    public Object get() {
        // Providers are read one by one before the constructor runs. One that throws leaves the
        // later providers unread, and no view-model factory is created.
        ValidateSubscriptionPromocodeInteractor validateSubscriptionPromocodeInteractor = this.validateInteractorProvider.get();
        SubscriptionPromocodeActivationInteractor subscriptionPromocodeActivationInteractor = this.activationInteractorProvider.get();
        ResourceProvider resourceProvider = this.resourceProviderProvider.get();
        PaymentCompletionListener profilePromocodeTracker = this.profileTrackerProvider.get();
        DeepLinkHandler deepLinkHandler = this.deepLinkHandlerProvider.get();
        IntentHolder initialDeepLinkProvider = this.initialDeepLinkProviderProvider.get();
        SubscriptionSource userRepository = this.userRepositoryProvider.get();
        ContentSource walletRepository = this.walletRepositoryProvider.get();
        // Argument order follows PromocodeViewModelFactory's parameters, not the fetch order
        // above. initialDeepLinkProvider goes fifth and deepLinkHandler sixth, the reverse of how
        // they were read. Any edit to either order must keep each value in its matching parameter
        // position.
        return new PromocodeViewModelFactory(validateSubscriptionPromocodeInteractor, subscriptionPromocodeActivationInteractor, resourceProvider, profilePromocodeTracker, initialDeepLinkProvider, deepLinkHandler, userRepository, walletRepository);
    }
}
