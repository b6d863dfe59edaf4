/*
 * Builds an AppAnalyticsTracker from an IReporterInternal, an ExperimentsStorage and a
 * ContextUtils via ApiModule.provideReporter. get() resolves the three providers in parameter
 * order and delegates to the static provideReporter, which turns a null module result into a
 * NullPointerException. AppAnalyticsTracker is also a return type of PassportComponent.
 */
package com.yandex.passport.di.factory;

import com.yandex.metrica.IReporterInternal;
import com.yandex.passport.account.ContextUtils;
import com.yandex.passport.analytics.AppAnalyticsTracker;
import com.yandex.passport.internal.preferences.ExperimentsStorage;

import java.util.Objects;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReporterFactory implements Factory<AppAnalyticsTracker> {
  public final ApiModule module;

  /**
   * Supplies an IReporterInternal, the same type that PassportComponent.Builder.setReporter
   * accepts.
   */
  public final Provider<IReporterInternal> metricaProvider;

  /**
   * Supplies the ExperimentsStorage passed as events, while environmentProvider supplies a
   * ContextUtils.
   */
  public final Provider<ExperimentsStorage> eventsProvider;

  public final Provider<ContextUtils> environmentProvider;

  public ReporterFactory(ApiModule module, Provider<IReporterInternal> metricaProvider,
      Provider<ExperimentsStorage> eventsProvider, Provider<ContextUtils> environmentProvider) {
    this.module = module;
    this.metricaProvider = metricaProvider;
    this.eventsProvider = eventsProvider;
    this.environmentProvider = environmentProvider;
  }

  public static ReporterFactory create(ApiModule module,
      Provider<IReporterInternal> metricaProvider, Provider<ExperimentsStorage> eventsProvider,
      Provider<ContextUtils> environmentProvider) {
    return new ReporterFactory(module, metricaProvider, eventsProvider, environmentProvider);
  }

  public static AppAnalyticsTracker provideReporter(ApiModule module, IReporterInternal metrica,
      ExperimentsStorage events, ContextUtils environment) {
    return Objects.requireNonNull(
        module.provideReporter(metrica, events, environment), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppAnalyticsTracker get() {
    return provideReporter(module, metricaProvider.get(), eventsProvider.get(),
        environmentProvider.get());
  }
}
