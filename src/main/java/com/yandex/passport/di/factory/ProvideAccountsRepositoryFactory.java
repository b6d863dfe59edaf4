package com.yandex.passport.di.factory;

import java.util.Map;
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
 * Produces an AuthBackendClient through NetworkModule.provideAccountsRepository.
 * ProvideAccountsProviderFactory yields the same type from the same inputs minus the errors map,
 * so a change to a shared parameter usually touches both.
 */
public final class ProvideAccountsRepositoryFactory implements Factory<AuthBackendClient> {
  public final NetworkModule module;

  public final a_2<OkHttpClient> okHttpClient;

  public final a_2<ResponseParser> responseParser;

  public final a_2<CallTracker> callTracker;

  /**
   * This Integer-to-String map goes to the module unchanged. This class neither reads nor checks
   * it, so an empty map passes through as is.
   */
  public final a_2<Map<Integer, String>> errors;

  public final a_2<DeviceInfoProvider> deviceInfoProvider;

  public final a_2<ContextUtils> contextUtils;

  public final a_2<PassportProperties2> passportProperties;

  public ProvideAccountsRepositoryFactory(NetworkModule module,
      a_2<OkHttpClient> okHttpClient, a_2<ResponseParser> responseParser,
      a_2<CallTracker> callTracker, a_2<Map<Integer, String>> errors,
      a_2<DeviceInfoProvider> deviceInfoProvider, a_2<ContextUtils> contextUtils,
      a_2<PassportProperties2> passportProperties) {
    this.module = module;
    this.okHttpClient = okHttpClient;
    this.responseParser = responseParser;
    this.callTracker = callTracker;
    this.errors = errors;
    this.deviceInfoProvider = deviceInfoProvider;
    this.contextUtils = contextUtils;
    this.passportProperties = passportProperties;
  }

  public static ProvideAccountsRepositoryFactory create(NetworkModule module,
      a_2<OkHttpClient> okHttpClient, a_2<ResponseParser> responseParser,
      a_2<CallTracker> callTracker, a_2<Map<Integer, String>> errors,
      a_2<DeviceInfoProvider> deviceInfoProvider, a_2<ContextUtils> contextUtils,
      a_2<PassportProperties2> passportProperties) {
    return new ProvideAccountsRepositoryFactory(module, okHttpClient, responseParser, callTracker, errors, deviceInfoProvider, contextUtils, passportProperties);
  }

  public static AuthBackendClient provideAccountsRepository(NetworkModule module,
      OkHttpClient okHttpClient, ResponseParser responseParser, CallTracker callTracker,
      Map<Integer, String> errors, DeviceInfoProvider deviceInfoProvider,
      ContextUtils contextUtils, PassportProperties2 passportProperties) {
    // Throws NullPointerException when the module returns null.
    return Objects.requireNonNull(module.provideAccountsRepository(okHttpClient, responseParser, callTracker, errors, deviceInfoProvider, contextUtils, passportProperties), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AuthBackendClient get() {
    // Every get() fetches all seven dependencies again, the OkHttpClient included, before the
    // module runs.
    return provideAccountsRepository(module, okHttpClient.get(), responseParser.get(), callTracker.get(), errors.get(), deviceInfoProvider.get(), contextUtils.get(), passportProperties.get());
  }
}
