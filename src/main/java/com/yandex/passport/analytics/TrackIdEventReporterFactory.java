package com.yandex.passport.analytics;

import dagger.internal.Factory;
import zk.a_2;

public final class TrackIdEventReporterFactory implements Factory<TrackIdEventReporter> {
  public final a_2<AppAnalyticsTracker> trackerProvider;

  public TrackIdEventReporterFactory(a_2<AppAnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static TrackIdEventReporterFactory create(a_2<AppAnalyticsTracker> trackerProvider) {
    return new TrackIdEventReporterFactory(trackerProvider);
  }

  public static TrackIdEventReporter newInstance(AppAnalyticsTracker tracker) {
    return new TrackIdEventReporter(tracker);
  }

  @Override
  public TrackIdEventReporter get() {
    // Every get() constructs a new TrackIdEventReporter using the tracker the provider returns at
    // that call; instances are never cached here.
    return newInstance(trackerProvider.get());
  }
}
