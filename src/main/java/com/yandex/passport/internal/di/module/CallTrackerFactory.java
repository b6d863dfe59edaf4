/*
 * Dagger factory that wraps the AppAnalyticsTracker from its provider in a new CallTracker on each
 * get().
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.analytics.AppAnalyticsTracker;
import com.yandex.passport.analytics.CallTracker;
import com.yandex.passport.di.factory.NetworkModule;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the backend calls' tracker over the analytics tracker.
 */
public final class CallTrackerFactory implements Factory<CallTracker> {
    private final Provider<AppAnalyticsTracker> trackerProvider;

    public CallTrackerFactory(Provider<AppAnalyticsTracker> trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    /**
     * The NetworkModule is not stored; only the tracker provider reaches the constructor.
     */
    public static CallTrackerFactory create(NetworkModule module, Provider<AppAnalyticsTracker> trackerProvider) {
        return new CallTrackerFactory(trackerProvider);
    }

    @Override
    public CallTracker get() {
        // The tracker is fetched from its provider each time this runs.
        return new CallTracker(trackerProvider.get());
    }
}
