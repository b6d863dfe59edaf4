/*
 * Dagger factory for ClientEventReporter. Each get call fetches a tracker from the provider and
 * builds a new reporter around it, with no caching.
 */
package com.yandex.passport.analytics;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClientEventReporterFactory implements Factory<ClientEventReporter> {
  public final Provider<AppAnalyticsTracker> trackerProvider;

  public ClientEventReporterFactory(Provider<AppAnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static ClientEventReporterFactory create(Provider<AppAnalyticsTracker> trackerProvider) {
    return new ClientEventReporterFactory(trackerProvider);
  }

  /**
   * Builds the reporter directly for callers that already hold an AppAnalyticsTracker.
   */
  public static ClientEventReporter newInstance(AppAnalyticsTracker tracker) {
    return new ClientEventReporter(tracker);
  }

  @Override
  public ClientEventReporter get() {
    return newInstance(trackerProvider.get());
  }
}
