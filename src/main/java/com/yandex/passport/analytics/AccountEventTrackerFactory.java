package com.yandex.passport.analytics;

import dagger.internal.Factory;
import zk.a_2;

public final class AccountEventTrackerFactory implements Factory<AccountEventTracker> {
  public final a_2<AppAnalyticsTracker> trackerProvider;

  public AccountEventTrackerFactory(a_2<AppAnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static AccountEventTrackerFactory create(a_2<AppAnalyticsTracker> trackerProvider) {
    return new AccountEventTrackerFactory(trackerProvider);
  }

  public static AccountEventTracker newInstance(AppAnalyticsTracker tracker) {
    return new AccountEventTracker(tracker);
  }

  @Override
  public AccountEventTracker get() {
    // Each get() builds a fresh AccountEventTracker around whatever tracker the provider returns
    // at that moment; nothing is cached.
    return newInstance(trackerProvider.get());
  }
}
