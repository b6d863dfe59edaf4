/*
 * Dagger factory that builds an ActivityEventReporter around an AppAnalyticsTracker taken from an
 * injected provider.
 */
package com.yandex.passport.analytics;

import dagger.internal.Factory;

public final class AuthReporterFactory implements Factory<ActivityEventReporter> {

    public final javax.inject.Provider<AppAnalyticsTracker> trackerProvider;

    public AuthReporterFactory(javax.inject.Provider<AppAnalyticsTracker> provider) {
        this.trackerProvider = provider;
    }

    public static AuthReporterFactory create(javax.inject.Provider<AppAnalyticsTracker> provider) {
        return new AuthReporterFactory(provider);
    }

    public static ActivityEventReporter newInstance(AppAnalyticsTracker appAnalyticsTracker) {
        return new ActivityEventReporter(appAnalyticsTracker);
    }

    @Override
    public ActivityEventReporter get() {
        // Each call asks the provider for a tracker and builds a new reporter, so nothing is
        // cached here.
        return newInstance(this.trackerProvider.get());
    }
}
