/*
 * Supplies a FrontendClient to a Dagger graph by passing a ContextUtils, a DeviceInfoProvider and
 * a PassportProperties2 to NetworkModule.provideAuthApiFromC. The constructor and create only
 * store the module and the three providers. Each get call resolves the providers at that moment
 * and hands the values to the static provideAuthApiFromC, which can also be called directly with
 * values already in hand. Nothing is cached here, so every get call reaches the module again.
 */
package com.yandex.passport.di.factory;

import java.util.Objects;

import com.yandex.passport.account.ContextUtils;
import com.yandex.passport.account.PassportProperties2;
import com.yandex.passport.analytics.DeviceInfoProvider;
import com.yandex.passport.api.backend.FrontendClient;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProvideAuthApiFromCFactory implements Factory<FrontendClient> {
  public final NetworkModule module;

  public final Provider<ContextUtils> credentialsProvider;

  public final Provider<DeviceInfoProvider> accountStorageProvider;

  public final Provider<PassportProperties2> userSettingsProvider;

  public ProvideAuthApiFromCFactory(NetworkModule module,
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
    // Java evaluates arguments left to right, so the providers are asked in field order. An
    // exception from any of them ends the call before the module runs.
    return provideAuthApiFromC(module, credentialsProvider.get(), accountStorageProvider.get(), userSettingsProvider.get());
  }

  public static ProvideAuthApiFromCFactory create(NetworkModule module,
      Provider<ContextUtils> credentialsProvider,
      Provider<DeviceInfoProvider> accountStorageProvider,
      Provider<PassportProperties2> userSettingsProvider) {
    return new ProvideAuthApiFromCFactory(module, credentialsProvider, accountStorageProvider, userSettingsProvider);
  }

  public static FrontendClient provideAuthApiFromC(NetworkModule module, ContextUtils credentials,
      DeviceInfoProvider accountStorage, PassportProperties2 userSettings) {
    FrontendClient client = module.provideAuthApiFromC(credentials, accountStorage, userSettings);
    // When the module returns null, this throws NullPointerException with the message, so get
    // never hands null to its caller.
    Objects.requireNonNull(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }
}
