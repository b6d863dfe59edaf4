/*
 * Supplies an EventReporter for injection by resolving an AppAnalyticsTracker from its provider
 * and passing it to ApiModule.provideEventReporter, throwing if the module returns null.
 */
package com.yandex.passport.di.factory;

import com.yandex.passport.analytics.AppAnalyticsTracker;
import com.yandex.passport.analytics.EventReporter;

import java.util.Objects;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * A creation factory for {@link EventReporter}.
 */
public final class RepositoryFactory implements Factory<EventReporter> {
    public final ApiModule module;

    /**
     * Queried at each get, not when the factory is built.
     */
    public final Provider<AppAnalyticsTracker> trackerProvider;

    public RepositoryFactory(ApiModule module, Provider<AppAnalyticsTracker> trackerProvider) {
        this.module = module;
        this.trackerProvider = trackerProvider;
    }

    public static RepositoryFactory create(ApiModule module, Provider<AppAnalyticsTracker> trackerProvider) {
        return new RepositoryFactory(module, trackerProvider);
    }

    public static EventReporter provide(ApiModule module, AppAnalyticsTracker tracker) {
        // A null reporter turns into a NullPointerException with this message, so get never
        // returns null.
        return Objects.requireNonNull(module.provideEventReporter(tracker), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public EventReporter get() {
        return provide(module, trackerProvider.get());
    }
}
