/*
 * Builds an AuthBackendClient for a Dagger graph by calling
 * NetworkModule.provideNetworkApiWithErrors. Besides an OkHttpClient, a ResponseParser, a
 * CallTracker, a DeviceInfoProvider, a ContextUtils and a PassportProperties2, it passes a Map
 * from Integer to String. The factory stores the module and seven providers. get resolves them and
 * calls the static provideNetworkApiWithErrors, which forwards them in order to the module and
 * refuses a null result. No client is cached, so each get call runs the module again.
 */
package com.yandex.passport.di.factory;

import java.util.Map;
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

public final class ProvideNetworkApiWithErrorsFactory implements Factory<AuthBackendClient> {
  public final NetworkModule module;

  public final Provider<OkHttpClient> httpClientProvider;

  public final Provider<ResponseParser> requestFactoryProvider;

  public final Provider<CallTracker> serverUrlsProvider;

  /**
   * The map is passed to the module as received; this class neither reads nor changes its entries.
   */
  public final Provider<Map<Integer, String>> errorMessagesProvider;

  public final Provider<DeviceInfoProvider> accountStorageProvider;

  public final Provider<ContextUtils> credentialsProvider;

  public final Provider<PassportProperties2> userSettingsProvider;

  /**
   * The map sits in fourth position, after the CallTracker provider and before the
   * DeviceInfoProvider provider. The constructor, create and the static method all keep this
   * order. Each parameter type differs, so a misplaced argument fails to compile.
   */
  public ProvideNetworkApiWithErrorsFactory(NetworkModule module,
      Provider<OkHttpClient> httpClientProvider,
      Provider<ResponseParser> requestFactoryProvider,
      Provider<CallTracker> serverUrlsProvider,
      Provider<Map<Integer, String>> errorMessagesProvider,
      Provider<DeviceInfoProvider> accountStorageProvider,
      Provider<ContextUtils> credentialsProvider,
      Provider<PassportProperties2> userSettingsProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.serverUrlsProvider = serverUrlsProvider;
    this.errorMessagesProvider = errorMessagesProvider;
    this.accountStorageProvider = accountStorageProvider;
    this.credentialsProvider = credentialsProvider;
    this.userSettingsProvider = userSettingsProvider;
  }

  @Override
  public AuthBackendClient get() {
    // Providers are asked left to right, so the map is fetched after the CallTracker and before
    // the DeviceInfoProvider. Each provider is asked once per call.
    return provideNetworkApiWithErrors(module, httpClientProvider.get(), requestFactoryProvider.get(), serverUrlsProvider.get(), errorMessagesProvider.get(), accountStorageProvider.get(), credentialsProvider.get(), userSettingsProvider.get());
  }

  public static ProvideNetworkApiWithErrorsFactory create(NetworkModule module,
      Provider<OkHttpClient> httpClientProvider,
      Provider<ResponseParser> requestFactoryProvider,
      Provider<CallTracker> serverUrlsProvider,
      Provider<Map<Integer, String>> errorMessagesProvider,
      Provider<DeviceInfoProvider> accountStorageProvider,
      Provider<ContextUtils> credentialsProvider,
      Provider<PassportProperties2> userSettingsProvider) {
    // Only wraps the module and the seven providers; no value is resolved here.
    return new ProvideNetworkApiWithErrorsFactory(module, httpClientProvider, requestFactoryProvider, serverUrlsProvider, errorMessagesProvider, accountStorageProvider, credentialsProvider, userSettingsProvider);
  }

  /**
   * Callers that already hold the resolved values, including the map, can call this directly and
   * get the same null check.
   */
  public static AuthBackendClient provideNetworkApiWithErrors(NetworkModule module, OkHttpClient httpClient,
      ResponseParser requestFactory, CallTracker serverUrls, Map<Integer, String> errorMessages,
      DeviceInfoProvider accountStorage, ContextUtils credentials, PassportProperties2 userSettings) {
    AuthBackendClient client = module.provideNetworkApiWithErrors(httpClient, requestFactory, serverUrls, errorMessages, accountStorage, credentials, userSettings);
    // Only a null client is rejected, and it raises NullPointerException with this message. An
    // empty map passed in does not affect this check.
    Objects.requireNonNull(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }
}
