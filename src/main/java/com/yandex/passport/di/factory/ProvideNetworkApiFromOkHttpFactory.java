/*
 * Builds an AuthBackendClient for a Dagger graph by calling
 * NetworkModule.provideNetworkApiFromOkHttp. It passes an OkHttpClient, a ResponseParser, a
 * CallTracker, a DeviceInfoProvider, a ContextUtils and a PassportProperties2. Providers for these
 * six are stored by the constructor or create. Each get resolves them, then calls the static
 * provideNetworkApiFromOkHttp, which runs the module method and rejects a null result. Nothing is
 * kept between calls, so every get reaches the module again.
 */
package com.yandex.passport.di.factory;

import java.util.Objects;

import com.yandex.passport.account.ContextUtils;
import com.yandex.passport.account.PassportProperties2;
import com.yandex.passport.analytics.CallTracker;
import com.yandex.passport.analytics.DeviceInfoProvider;
import com.yandex.passport.device.environment.ResponseParser;
import com.yandex.passport.api.backend.AuthBackendClient;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class ProvideNetworkApiFromOkHttpFactory implements Factory<AuthBackendClient> {
  public final NetworkModule module;

  public final Provider<OkHttpClient> httpClientProvider;

  public final Provider<ResponseParser> requestFactoryProvider;

  public final Provider<CallTracker> serverUrlsProvider;

  public final Provider<DeviceInfoProvider> accountStorageProvider;

  public final Provider<ContextUtils> credentialsProvider;

  public final Provider<PassportProperties2> userSettingsProvider;

  /**
   * Every provider parameter has its own type, so a misordered argument is a compile error.
   * Storing providers instead of values defers all dependency creation to get.
   */
  public ProvideNetworkApiFromOkHttpFactory(NetworkModule module,
      Provider<OkHttpClient> httpClientProvider,
      Provider<ResponseParser> requestFactoryProvider,
      Provider<CallTracker> serverUrlsProvider,
      Provider<DeviceInfoProvider> accountStorageProvider,
      Provider<ContextUtils> credentialsProvider,
      Provider<PassportProperties2> userSettingsProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.serverUrlsProvider = serverUrlsProvider;
    this.accountStorageProvider = accountStorageProvider;
    this.credentialsProvider = credentialsProvider;
    this.userSettingsProvider = userSettingsProvider;
  }

  @Override
  public AuthBackendClient get() {
    // The providers are resolved in argument order on every call. A failure in an earlier one
    // stops the later ones from being asked.
    return provideNetworkApiFromOkHttp(module, httpClientProvider.get(), requestFactoryProvider.get(), serverUrlsProvider.get(), accountStorageProvider.get(), credentialsProvider.get(), userSettingsProvider.get());
  }

  public static ProvideNetworkApiFromOkHttpFactory create(NetworkModule module,
      Provider<OkHttpClient> httpClientProvider,
      Provider<ResponseParser> requestFactoryProvider,
      Provider<CallTracker> serverUrlsProvider,
      Provider<DeviceInfoProvider> accountStorageProvider,
      Provider<ContextUtils> credentialsProvider,
      Provider<PassportProperties2> userSettingsProvider) {
    // This only wraps the module and providers; it resolves none of them.
    return new ProvideNetworkApiFromOkHttpFactory(module, httpClientProvider, requestFactoryProvider, serverUrlsProvider, accountStorageProvider, credentialsProvider, userSettingsProvider);
  }

  /**
   * The static form takes resolved values in the same order as the module method and applies the
   * same null check as get.
   */
  public static AuthBackendClient provideNetworkApiFromOkHttp(NetworkModule module, OkHttpClient httpClient,
      ResponseParser requestFactory, CallTracker serverUrls, DeviceInfoProvider accountStorage,
      ContextUtils credentials, PassportProperties2 userSettings) {
    AuthBackendClient client = module.provideNetworkApiFromOkHttp(httpClient, requestFactory, serverUrls, accountStorage, credentials, userSettings);
    // A null client from the module raises NullPointerException with this message.
    Objects.requireNonNull(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }
}
