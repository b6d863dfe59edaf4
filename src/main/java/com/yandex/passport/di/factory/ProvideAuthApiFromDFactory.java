/*
 * Supplies a FrontendClient to a Dagger graph through NetworkModule.provideAuthApiFromD. The
 * factory keeps the module and providers for ContextUtils, DeviceInfoProvider and
 * PassportProperties2. The static provideAuthApiFromD does the actual module call and the null
 * check, and get only feeds it freshly resolved values. No result is kept, so repeated get calls
 * invoke the module each time.
 */
package com.yandex.passport.di.factory;

import java.util.Objects;

import com.yandex.passport.account.ContextUtils;
import com.yandex.passport.account.PassportProperties2;
import com.yandex.passport.analytics.DeviceInfoProvider;
import com.yandex.passport.api.backend.FrontendClient;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProvideAuthApiFromDFactory implements Factory<FrontendClient> {
  public final NetworkModule module;

  public final Provider<ContextUtils> credentialsProvider;

  public final Provider<DeviceInfoProvider> accountStorageProvider;

  public final Provider<PassportProperties2> userSettingsProvider;

  public ProvideAuthApiFromDFactory(NetworkModule module,
      Provider<ContextUtils> credentialsProvider,
      Provider<DeviceInfoProvider> accountStorageProvider,
      Provider<PassportProperties2> userSettingsProvider) {
    this.module = module;
    this.credentialsProvider = credentialsProvider;
    this.accountStorageProvider = accountStorageProvider;
    this.userSettingsProvider = userSettingsProvider;
  }

  @Override
  public FrontendClient get() {
    // The three providers are resolved once per call, in argument order, just before the module is
    // reached.
    return provideAuthApiFromD(module, credentialsProvider.get(), accountStorageProvider.get(), userSettingsProvider.get());
  }

  public static ProvideAuthApiFromDFactory create(NetworkModule module,
      Provider<ContextUtils> credentialsProvider,
      Provider<DeviceInfoProvider> accountStorageProvider,
      Provider<PassportProperties2> userSettingsProvider) {
    // Like the constructor, this only wraps the providers. No dependency is resolved until get
    // runs.
    return new ProvideAuthApiFromDFactory(module, credentialsProvider, accountStorageProvider, userSettingsProvider);
  }

  public static FrontendClient provideAuthApiFromD(NetworkModule module, ContextUtils credentials,
      DeviceInfoProvider accountStorage, PassportProperties2 userSettings) {
    FrontendClient client = module.provideAuthApiFromD(credentials, accountStorage, userSettings);
    // A null from the module becomes a NullPointerException with this message instead of a null
    // return.
    Objects.requireNonNull(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }
}
