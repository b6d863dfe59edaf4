package com.yandex.passport.di.factory;

import java.util.Objects;

import com.yandex.passport.account.ContextUtils;
import com.yandex.passport.account.PassportProperties2;
import com.yandex.passport.analytics.CallTracker;
import com.yandex.passport.analytics.DeviceInfoProvider;
import com.yandex.passport.api.backend.AuthBackendClient;
import com.yandex.passport.device.environment.ResponseParser;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;
import zk.a_2;

/**
 * Returns the same type as ProvideAccountsRepositoryFactory but builds it with
 * provideAccountsProvider, without the Integer-to-String map.
 */
public final class ProvideAccountsProviderFactory implements Factory<AuthBackendClient> {
  public final NetworkModule module;

  public final a_2<OkHttpClient> okHttpClient;

  public final a_2<ResponseParser> responseParser;

  public final a_2<CallTracker> callTracker;

  public final a_2<DeviceInfoProvider> deviceInfoProvider;

  public final a_2<ContextUtils> contextUtils;

  public final a_2<PassportProperties2> passportProperties;

  public ProvideAccountsProviderFactory(NetworkModule module,
      a_2<OkHttpClient> okHttpClient, a_2<ResponseParser> responseParser,
      a_2<CallTracker> callTracker, a_2<DeviceInfoProvider> deviceInfoProvider,
      a_2<ContextUtils> contextUtils, a_2<PassportProperties2> passportProperties) {
    this.module = module;
    this.okHttpClient = okHttpClient;
    this.responseParser = responseParser;
    this.callTracker = callTracker;
    this.deviceInfoProvider = deviceInfoProvider;
    this.contextUtils = contextUtils;
    this.passportProperties = passportProperties;
  }

  public static ProvideAccountsProviderFactory create(NetworkModule module,
      a_2<OkHttpClient> okHttpClient, a_2<ResponseParser> responseParser,
      a_2<CallTracker> callTracker, a_2<DeviceInfoProvider> deviceInfoProvider,
      a_2<ContextUtils> contextUtils, a_2<PassportProperties2> passportProperties) {
    return new ProvideAccountsProviderFactory(module, okHttpClient, responseParser, callTracker, deviceInfoProvider, contextUtils, passportProperties);
  }

  public static AuthBackendClient provideAccountsProvider(NetworkModule module,
      OkHttpClient okHttpClient, ResponseParser responseParser, CallTracker callTracker,
      DeviceInfoProvider deviceInfoProvider, ContextUtils contextUtils,
      PassportProperties2 passportProperties) {
    // The six arguments reach the module in the declared order. A null result throws
    // NullPointerException.
    return Objects.requireNonNull(module.provideAccountsProvider(okHttpClient, responseParser, callTracker, deviceInfoProvider, contextUtils, passportProperties), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AuthBackendClient get() {
    // All six dependencies are fetched on every call. A get() that throws stops the call before
    // the module runs.
    return provideAccountsProvider(module, okHttpClient.get(), responseParser.get(), callTracker.get(), deviceInfoProvider.get(), contextUtils.get(), passportProperties.get());
  }
}
