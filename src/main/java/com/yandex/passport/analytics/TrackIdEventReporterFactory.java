/*
 * Dagger factory for TrackIdEventReporter. Each get call fetches a tracker from the provider and
 * builds a new reporter around it, with no caching.
 */
package com.yandex.passport.analytics;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TrackIdEventReporterFactory implements Factory<TrackIdEventReporter> {
  public final Provider<AppAnalyticsTracker> trackerProvider;

  public TrackIdEventReporterFactory(Provider<AppAnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static TrackIdEventReporterFactory create(Provider<AppAnalyticsTracker> trackerProvider) {
    return new TrackIdEventReporterFactory(trackerProvider);
  }

  /**
   * Builds the reporter directly for callers that already hold an AppAnalyticsTracker.
   */
  public static TrackIdEventReporter newInstance(AppAnalyticsTracker tracker) {
    return new TrackIdEventReporter(tracker);
  }

  @Override
  public TrackIdEventReporter get() {
    return newInstance(trackerProvider.get());
  }
}
