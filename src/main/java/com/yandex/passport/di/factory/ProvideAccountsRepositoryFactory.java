/*
 * Builds an AuthBackendClient through NetworkModule.provideAccountsRepository. It takes the same
 * inputs and returns the same type as the accounts-provider factory, plus a Map of Integer to
 * String errors. get() resolves all seven providers and passes them, with the module, to the
 * static method, which rejects a null result.
 */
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
import javax.inject.Provider;

public final class ProvideAccountsRepositoryFactory implements Factory<AuthBackendClient> {
  public final NetworkModule module;

  public final Provider<OkHttpClient> okHttpClient;

  public final Provider<ResponseParser> responseParser;

  public final Provider<CallTracker> callTracker;

  /**
   * Like the others, this is resolved fresh on every get(). The map goes to the module as it is,
   * and no copy or check is made here.
   */
  public final Provider<Map<Integer, String>> errors;

  public final Provider<DeviceInfoProvider> deviceInfoProvider;

  public final Provider<ContextUtils> contextUtils;

  public final Provider<PassportProperties2> passportProperties;

  /**
   * Fields are assigned exactly as received, with no null checks, so a missing Provider fails only
   * when get() first calls it.
   */
  public ProvideAccountsRepositoryFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClient, Provider<ResponseParser> responseParser,
      Provider<CallTracker> callTracker, Provider<Map<Integer, String>> errors,
      Provider<DeviceInfoProvider> deviceInfoProvider, Provider<ContextUtils> contextUtils,
      Provider<PassportProperties2> passportProperties) {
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
      Provider<OkHttpClient> okHttpClient, Provider<ResponseParser> responseParser,
      Provider<CallTracker> callTracker, Provider<Map<Integer, String>> errors,
      Provider<DeviceInfoProvider> deviceInfoProvider, Provider<ContextUtils> contextUtils,
      Provider<PassportProperties2> passportProperties) {
    return new ProvideAccountsRepositoryFactory(module, okHttpClient, responseParser, callTracker, errors, deviceInfoProvider, contextUtils, passportProperties);
  }

  /**
   * Callers that already hold the eight values can build the client directly. In both this
   * signature and the module call, errors sits between callTracker and deviceInfoProvider.
   */
  public static AuthBackendClient provideAccountsRepository(NetworkModule module,
      OkHttpClient okHttpClient, ResponseParser responseParser, CallTracker callTracker,
      Map<Integer, String> errors, DeviceInfoProvider deviceInfoProvider,
      ContextUtils contextUtils, PassportProperties2 passportProperties) {
    return Objects.requireNonNull(module.provideAccountsRepository(okHttpClient, responseParser, callTracker, errors, deviceInfoProvider, contextUtils, passportProperties), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AuthBackendClient get() {
    // Each provider is asked once per call, in argument order. An exception from any of them stops
    // the chain before the module runs, and no result is kept for later calls.
    return provideAccountsRepository(module, okHttpClient.get(), responseParser.get(), callTracker.get(), errors.get(), deviceInfoProvider.get(), contextUtils.get(), passportProperties.get());
  }
}
