/*
 * Dagger factory that builds one of nine object types from a single provider, chosen by the kind
 * code fixed at construction. get fetches the provider's value, casts it to the type the chosen
 * kind expects and wraps it in a new object, so each call returns a fresh instance. The create
 * helper fixes kind 2, which turns EvgenAnalytics into CommunicationAnalytics.
 */
package app.di.factory;

import app.analytics.ChannelListAnalytics;
import app.analytics.CommunicationAnalytics;
import app.analytics.MusicTrackAnalytics;
import app.analytics.PromoCodeAnalytics;
import app.analytics.SportEvgenAnalytics;
import app.navigation.CollectionsNavigator;

import config2.InvalidatableConfigSource;

import divlog.EventLogger;

import inject.Provider;

import logging.LoggingObserver;

import navigation.FeatureRouter;

import notification2.NotificationManagerImpl;

import ru.syreno.analytics.evgen.EvgenAnalytics;
import ru.syreno.domain.viewmodel.navigationdrawer.NavigationAvailablePagesProviderImpl;
import ru.yandex.video.player.utils.ResourceProvider;

public final class AnalyticsFactory
implements dagger.internal.Factory {
    public final Provider provider;
    /**
     * Selects the branch in get: 0 to 7 map to explicit cases and any other value falls to the
     * default. The provider must yield the type that branch casts to, or get throws
     * ClassCastException.
     */
    public final int kind;

    public AnalyticsFactory(Provider provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    public static AnalyticsFactory create(Provider<EvgenAnalytics> provider) {
        return new AnalyticsFactory(provider, 2);
    }

    @Override
    public Object get() {
        // Nothing is cached, so each call re-reads the provider and constructs a new object.
        switch (this.kind) {
            case 0: {
                EventLogger logger = (EventLogger) this.provider.get();
                return new LoggingObserver(logger);
            }
            case 1: {
                EvgenAnalytics analytics = (EvgenAnalytics) this.provider.get();
                return new ChannelListAnalytics(analytics);
            }
            case 2: {
                EvgenAnalytics analytics = (EvgenAnalytics) this.provider.get();
                return new CommunicationAnalytics(analytics);
            }
            case 3: {
                EvgenAnalytics analytics = (EvgenAnalytics) this.provider.get();
                return new MusicTrackAnalytics(analytics);
            }
            case 4: {
                EvgenAnalytics analytics = (EvgenAnalytics) this.provider.get();
                return new PromoCodeAnalytics(analytics);
            }
            case 5: {
                EvgenAnalytics analytics = (EvgenAnalytics) this.provider.get();
                return new SportEvgenAnalytics(analytics);
            }
            case 6: {
                FeatureRouter router = (FeatureRouter) this.provider.get();
                return new CollectionsNavigator(router);
            }
            case 7: {
                ResourceProvider resourceProvider = (ResourceProvider) this.provider.get();
                return new NotificationManagerImpl(resourceProvider);
            }
            // Reached for kind 8 and also for any unlisted value such as -1 or 42.
            default: {
                InvalidatableConfigSource configSource = (InvalidatableConfigSource) this.provider.get();
                return new NavigationAvailablePagesProviderImpl(configSource);
            }
        }
    }
}
