/*
 * Produces an AccountEncoder by handing an AccountManagerWrapper, an EventReporter and a
 * DeviceInfoProvider to ApiModule.provideExperiments. Two of those input types come from sibling
 * factories: the AccountManagerWrapper from AccountsFactory and the DeviceInfoProvider from
 * LoginFactory. get() resolves all three providers on each call and delegates to the static
 * provideExperiments, which throws NullPointerException on a null result.
 */
package com.yandex.passport.di.factory;

import com.yandex.passport.analytics.DeviceInfoProvider;
import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.accounts.refresh.AccountManagerWrapper;
import com.yandex.passport.internal.account.encoding.AccountEncoder;

import java.util.Objects;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ExperimentsFactory implements Factory<AccountEncoder> {
  public final ApiModule module;

  public final Provider<AccountManagerWrapper> storeProvider;

  public final Provider<EventReporter> loggerProvider;

  /**
   * Supplies the DeviceInfoProvider that the module receives as client, while storeProvider
   * supplies the AccountManagerWrapper.
   */
  public final Provider<DeviceInfoProvider> clientProvider;

  public ExperimentsFactory(ApiModule module, Provider<AccountManagerWrapper> storeProvider,
      Provider<EventReporter> loggerProvider, Provider<DeviceInfoProvider> clientProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
    this.loggerProvider = loggerProvider;
    this.clientProvider = clientProvider;
  }

  public static ExperimentsFactory create(ApiModule module,
      Provider<AccountManagerWrapper> storeProvider, Provider<EventReporter> loggerProvider,
      Provider<DeviceInfoProvider> clientProvider) {
    return new ExperimentsFactory(module, storeProvider, loggerProvider, clientProvider);
  }

  public static AccountEncoder provideExperiments(ApiModule module,
      AccountManagerWrapper store, EventReporter logger, DeviceInfoProvider client) {
    return Objects.requireNonNull(
        module.provideExperiments(store, logger, client), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AccountEncoder get() {
    return provideExperiments(module, storeProvider.get(), loggerProvider.get(),
        clientProvider.get());
  }
}
