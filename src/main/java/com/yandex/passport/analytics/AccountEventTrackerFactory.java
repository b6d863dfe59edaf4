/*
 * Dagger factory for AccountEventTracker. On each call, get asks the provider for a tracker and
 * wraps it in a new AccountEventTracker, so nothing is cached here.
 */
package com.yandex.passport.analytics;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountEventTrackerFactory implements Factory<AccountEventTracker> {
  public final Provider<AppAnalyticsTracker> trackerProvider;

  public AccountEventTrackerFactory(Provider<AppAnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static AccountEventTrackerFactory create(Provider<AppAnalyticsTracker> trackerProvider) {
    return new AccountEventTrackerFactory(trackerProvider);
  }

  /**
   * Builds the tracker directly for callers that already hold an AppAnalyticsTracker.
   */
  public static AccountEventTracker newInstance(AppAnalyticsTracker tracker) {
    return new AccountEventTracker(tracker);
  }

  @Override
  public AccountEventTracker get() {
    return newInstance(trackerProvider.get());
  }
}
