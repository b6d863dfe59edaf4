/*
 * Builds an AuthBackendClient for a Dagger graph from six values: an OkHttpClient, a
 * ResponseParser, a CallTracker, a DeviceInfoProvider, a ContextUtils and a PassportProperties2.
 * The factory stores a NetworkModule and one provider per value. get resolves all six and forwards
 * them, in the same order, through the static provideNetworkApiFromOkHttpC to the module method of
 * that name. No client is cached here, and a null result is turned into an exception rather than
 * returned.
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

public final class ProvideNetworkApiFromOkHttpCFactory implements Factory<AuthBackendClient> {
  public final NetworkModule module;

  public final Provider<OkHttpClient> httpClientProvider;

  public final Provider<ResponseParser> requestFactoryProvider;

  public final Provider<CallTracker> serverUrlsProvider;

  public final Provider<DeviceInfoProvider> accountStorageProvider;

  public final Provider<ContextUtils> credentialsProvider;

  public final Provider<PassportProperties2> userSettingsProvider;

  /**
   * The six providers all have different types, so passing two of them in swapped positions fails
   * to compile rather than wiring the wrong dependency. Nothing is resolved at construction.
   */
  public ProvideNetworkApiFromOkHttpCFactory(NetworkModule module,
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
    // Arguments are evaluated left to right, so the OkHttpClient provider is asked first and the
    // PassportProperties2 provider last. Each provider is queried exactly once per get.
    return provideNetworkApiFromOkHttpC(module, httpClientProvider.get(), requestFactoryProvider.get(), serverUrlsProvider.get(), accountStorageProvider.get(), credentialsProvider.get(), userSettingsProvider.get());
  }

  public static ProvideNetworkApiFromOkHttpCFactory create(NetworkModule module,
      Provider<OkHttpClient> httpClientProvider,
      Provider<ResponseParser> requestFactoryProvider,
      Provider<CallTracker> serverUrlsProvider,
      Provider<DeviceInfoProvider> accountStorageProvider,
      Provider<ContextUtils> credentialsProvider,
      Provider<PassportProperties2> userSettingsProvider) {
    // This is equivalent to the constructor and shares its parameter order.
    return new ProvideNetworkApiFromOkHttpCFactory(module, httpClientProvider, requestFactoryProvider, serverUrlsProvider, accountStorageProvider, credentialsProvider, userSettingsProvider);
  }

  /**
   * This can be called directly by code that already holds resolved values, which skips the
   * providers but keeps the null check.
   */
  public static AuthBackendClient provideNetworkApiFromOkHttpC(NetworkModule module, OkHttpClient httpClient,
      ResponseParser requestFactory, CallTracker serverUrls, DeviceInfoProvider accountStorage,
      ContextUtils credentials, PassportProperties2 userSettings) {
    AuthBackendClient client = module.provideNetworkApiFromOkHttpC(httpClient, requestFactory, serverUrls, accountStorage, credentials, userSettings);
    // If the module returns null, NullPointerException with this message is thrown and no client
    // reaches the caller.
    Objects.requireNonNull(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }
}
