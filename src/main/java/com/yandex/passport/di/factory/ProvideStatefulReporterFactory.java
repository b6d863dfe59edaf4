/*
 * Creates a DomikStatefulReporter through ApiModule.provideStatefulReporter, feeding it an
 * AppAnalyticsTracker resolved from its provider whenever get() runs.
 */
package com.yandex.passport.di.factory;

import com.yandex.passport.analytics.AppAnalyticsTracker;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;

import java.util.Objects;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProvideStatefulReporterFactory implements Factory<DomikStatefulReporter> {
  public final ApiModule module;

  public final Provider<AppAnalyticsTracker> appAnalyticsTracker;

  /**
   * Keeps the provider uncalled, so the tracker is not resolved until the first get().
   */
  public ProvideStatefulReporterFactory(ApiModule module,
      Provider<AppAnalyticsTracker> appAnalyticsTracker) {
    this.module = module;
    this.appAnalyticsTracker = appAnalyticsTracker;
  }

  public static ProvideStatefulReporterFactory create(ApiModule module,
      Provider<AppAnalyticsTracker> appAnalyticsTracker) {
    return new ProvideStatefulReporterFactory(module, appAnalyticsTracker);
  }

  public static DomikStatefulReporter provideStatefulReporter(ApiModule module,
      AppAnalyticsTracker appAnalyticsTracker) {
    // The module's result is returned only if it is non-null; otherwise a NullPointerException
    // with the fixed message is thrown.
    return Objects.requireNonNull(module.provideStatefulReporter(appAnalyticsTracker), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DomikStatefulReporter get() {
    // Nothing is cached here, and repeated calls rerun the module method.
    return provideStatefulReporter(module, appAnalyticsTracker.get());
  }
}
