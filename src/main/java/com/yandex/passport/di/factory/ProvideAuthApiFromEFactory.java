/*
 * Supplies a FrontendClient to a Dagger graph by forwarding a ContextUtils, a DeviceInfoProvider
 * and a PassportProperties2 to NetworkModule.provideAuthApiFromE. The instance holds the module
 * and one provider per argument. get resolves them and calls the static provideAuthApiFromE, which
 * checks the result for null before returning it. Because nothing is stored between calls, each
 * get asks the module again.
 */
package com.yandex.passport.di.factory;

import java.util.Objects;

import com.yandex.passport.account.ContextUtils;
import com.yandex.passport.account.PassportProperties2;
import com.yandex.passport.analytics.DeviceInfoProvider;
import com.yandex.passport.api.backend.FrontendClient;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProvideAuthApiFromEFactory implements Factory<FrontendClient> {
  public final NetworkModule module;

  public final Provider<ContextUtils> credentialsProvider;

  public final Provider<DeviceInfoProvider> accountStorageProvider;

  public final Provider<PassportProperties2> userSettingsProvider;

  public ProvideAuthApiFromEFactory(NetworkModule module,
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
    // Argument order matches the module method's parameters. The providers are queried left to
    // right on every call.
    return provideAuthApiFromE(module, credentialsProvider.get(), accountStorageProvider.get(), userSettingsProvider.get());
  }

  public static ProvideAuthApiFromEFactory create(NetworkModule module,
      Provider<ContextUtils> credentialsProvider,
      Provider<DeviceInfoProvider> accountStorageProvider,
      Provider<PassportProperties2> userSettingsProvider) {
    // This builds the factory without touching any provider, so construction costs nothing even
    // when a dependency is expensive.
    return new ProvideAuthApiFromEFactory(module, credentialsProvider, accountStorageProvider, userSettingsProvider);
  }

  public static FrontendClient provideAuthApiFromE(NetworkModule module, ContextUtils credentials,
      DeviceInfoProvider accountStorage, PassportProperties2 userSettings) {
    FrontendClient client = module.provideAuthApiFromE(credentials, accountStorage, userSettings);
    // Only null is rejected here, and it raises NullPointerException with this message.
    Objects.requireNonNull(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }
}
