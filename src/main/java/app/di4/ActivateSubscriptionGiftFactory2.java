/*
 * Supplies a new ActivateSubscriptionGiftViewModelFactory on every get(). The constructor only
 * stores the module and the providers. get() asks each provider for one value and passes the
 * results to the factory's constructor. Nothing is cached here, so whether two returned factories
 * share collaborators depends only on the providers.
 */
package app.di4;

import dagger.internal.Factory;
import deeplink.DeepLinkHandler;
import deeplink.IntentHolder;
import di.Provider;
import film.playback.ItemMapper;
import purchase.PaymentCardPromocodeRequest;
import purchase.ProviderStringRequest;
import ru.syreno.tv.presentation.gift.ActivateSubscriptionGiftActivity;
import subscription.SubscriptionSource;
import user.Subscription2;

/**
 * Builds an ActivateSubscriptionGiftViewModelFactory from seven providers each time get() is called.
 */
public final class ActivateSubscriptionGiftFactory2 implements Factory {
    public final ActivateGiftPresenterFactory module;
    /**
     * Yields the activity, which becomes the first constructor argument of the built factory.
     */
    public final Provider<ActivateSubscriptionGiftActivity> activity;
    public final Provider<SubscriptionSource> userRepositoryProvider;
    public final Provider<ProviderStringRequest> giftPromocodeInteractorProvider;
    public final Provider<PaymentCardPromocodeRequest> activatePromocodeInteractorProvider;
    /**
     * Yields an ItemMapper over Subscription2, passed to the built factory fifth, between the
     * promocode request and the intent holder.
     */
    public final Provider<ItemMapper<Subscription2>> deepLinkSourceProvider;
    public final Provider<DeepLinkHandler> deepLinkHandlerProvider;
    public final Provider<IntentHolder> initialDeepLinkProviderProvider;

    public ActivateSubscriptionGiftFactory2(
            ActivateGiftPresenterFactory activateGiftPresenterFactory,
            Provider<ActivateSubscriptionGiftActivity> provider,
            Provider<SubscriptionSource> provider2,
            Provider<ProviderStringRequest> provider3,
            Provider<PaymentCardPromocodeRequest> provider4,
            Provider<ItemMapper<Subscription2>> provider5,
            Provider<DeepLinkHandler> provider6,
            Provider<IntentHolder> provider7) {
        this.module = activateGiftPresenterFactory;
        this.activity = provider;
        this.userRepositoryProvider = provider2;
        this.giftPromocodeInteractorProvider = provider3;
        this.activatePromocodeInteractorProvider = provider4;
        this.deepLinkSourceProvider = provider5;
        this.deepLinkHandlerProvider = provider6;
        this.initialDeepLinkProviderProvider = provider7;
    }

    /**
     * Each call fetches one value from every provider in field order, so a provider that builds on
     * each get() gives each returned factory its own instances.
     */
    @Override
    public Object get() {
        ActivateSubscriptionGiftActivity activateSubscriptionGiftActivity = this.activity.get();
        SubscriptionSource subscriptionSource = this.userRepositoryProvider.get();
        ProviderStringRequest providerStringRequest = this.giftPromocodeInteractorProvider.get();
        PaymentCardPromocodeRequest paymentCardPromocodeRequest = this.activatePromocodeInteractorProvider.get();
        ItemMapper<Subscription2> itemMapper = this.deepLinkSourceProvider.get();
        DeepLinkHandler deepLinkHandler = this.deepLinkHandlerProvider.get();
        IntentHolder intentHolder = this.initialDeepLinkProviderProvider.get();

        // intentHolder is passed before deepLinkHandler, the reverse of the order they were
        // fetched in, because the factory constructor takes them in this order.
        return new ActivateSubscriptionGiftViewModelFactory(
                activateSubscriptionGiftActivity,
                subscriptionSource,
                providerStringRequest,
                paymentCardPromocodeRequest,
                itemMapper,
                intentHolder,
                deepLinkHandler);
    }
}
