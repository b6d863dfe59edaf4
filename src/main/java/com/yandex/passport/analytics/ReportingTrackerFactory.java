/*
 * Dagger factory that creates ReportingTracker instances from an injected AppAnalyticsTracker
 * provider.
 */
package com.yandex.passport.analytics;

import dagger.internal.Factory;

public final class ReportingTrackerFactory implements Factory<ReportingTracker> {

    public final javax.inject.Provider<AppAnalyticsTracker> trackerProvider;

    public ReportingTrackerFactory(javax.inject.Provider<AppAnalyticsTracker> provider) {
        this.trackerProvider = provider;
    }

    public static ReportingTrackerFactory create(javax.inject.Provider<AppAnalyticsTracker> provider) {
        return new ReportingTrackerFactory(provider);
    }

    public static ReportingTracker newInstance(AppAnalyticsTracker appAnalyticsTracker) {
        return new ReportingTracker(appAnalyticsTracker);
    }

    @Override
    public ReportingTracker get() {
        // Each get() fetches a tracker from the provider and wraps it in a new ReportingTracker;
        // no instance is kept.
        return newInstance(this.trackerProvider.get());
    }
}
