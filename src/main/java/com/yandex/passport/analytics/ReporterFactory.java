/*
 * Dagger factory for SocialReporter. Each get call fetches a tracker from the provider and builds
 * a new SocialReporter around it, with no caching.
 */
package com.yandex.passport.analytics;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReporterFactory implements Factory<SocialReporter> {
  public final Provider<AppAnalyticsTracker> trackerProvider;

  public ReporterFactory(Provider<AppAnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static ReporterFactory create(Provider<AppAnalyticsTracker> trackerProvider) {
    return new ReporterFactory(trackerProvider);
  }

  /**
   * Builds the reporter directly for callers that already hold an AppAnalyticsTracker.
   */
  public static SocialReporter newInstance(AppAnalyticsTracker tracker) {
    return new SocialReporter(tracker);
  }

  @Override
  public SocialReporter get() {
    return newInstance(trackerProvider.get());
  }
}
