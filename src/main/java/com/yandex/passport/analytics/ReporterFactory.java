package com.yandex.passport.analytics;

import dagger.internal.Factory;
import zk.a_2;

public final class ReporterFactory implements Factory<SocialReporter> {
  public final a_2<AppAnalyticsTracker> trackerProvider;

  public ReporterFactory(a_2<AppAnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static ReporterFactory create(a_2<AppAnalyticsTracker> trackerProvider) {
    return new ReporterFactory(trackerProvider);
  }

  public static SocialReporter newInstance(AppAnalyticsTracker tracker) {
    return new SocialReporter(tracker);
  }

  @Override
  public SocialReporter get() {
    // Builds a new SocialReporter on every call, fetching the tracker from the provider each time;
    // no instance is cached here.
    return newInstance(trackerProvider.get());
  }
}
