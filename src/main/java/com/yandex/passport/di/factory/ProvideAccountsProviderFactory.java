/*
 * Builds an AuthBackendClient by passing six dependencies to
 * NetworkModule.provideAccountsProvider. Each dependency is held as a Provider and is resolved
 * only when get() runs, so creating this factory resolves none of them. get() delegates to the
 * static method, which can also build the client directly from values that are already resolved.
 */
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
import javax.inject.Provider;

public final class ProvideAccountsProviderFactory implements Factory<AuthBackendClient> {
  public final NetworkModule module;

  public final Provider<OkHttpClient> okHttpClient;

  public final Provider<ResponseParser> responseParser;

  public final Provider<CallTracker> callTracker;

  public final Provider<DeviceInfoProvider> deviceInfoProvider;

  public final Provider<ContextUtils> contextUtils;

  public final Provider<PassportProperties2> passportProperties;

  /**
   * The arguments are stored without null checks; a null Provider shows up only as a
   * NullPointerException at the first get().
   */
  public ProvideAccountsProviderFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClient, Provider<ResponseParser> responseParser,
      Provider<CallTracker> callTracker, Provider<DeviceInfoProvider> deviceInfoProvider,
      Provider<ContextUtils> contextUtils, Provider<PassportProperties2> passportProperties) {
    this.module = module;
    this.okHttpClient = okHttpClient;
    this.responseParser = responseParser;
    this.callTracker = callTracker;
    this.deviceInfoProvider = deviceInfoProvider;
    this.contextUtils = contextUtils;
    this.passportProperties = passportProperties;
  }

  /**
   * Equivalent to calling the constructor with the same arguments in the same order.
   */
  public static ProvideAccountsProviderFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClient, Provider<ResponseParser> responseParser,
      Provider<CallTracker> callTracker, Provider<DeviceInfoProvider> deviceInfoProvider,
      Provider<ContextUtils> contextUtils, Provider<PassportProperties2> passportProperties) {
    return new ProvideAccountsProviderFactory(module, okHttpClient, responseParser, callTracker, deviceInfoProvider, contextUtils, passportProperties);
  }

  public static AuthBackendClient provideAccountsProvider(NetworkModule module,
      OkHttpClient okHttpClient, ResponseParser responseParser, CallTracker callTracker,
      DeviceInfoProvider deviceInfoProvider, ContextUtils contextUtils,
      PassportProperties2 passportProperties) {
    // The NullPointerException thrown on a null module result carries the fixed message, which
    // points at the module method rather than at a caller.
    return Objects.requireNonNull(module.provideAccountsProvider(okHttpClient, responseParser, callTracker, deviceInfoProvider, contextUtils, passportProperties), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AuthBackendClient get() {
    // Providers are resolved left to right, from okHttpClient to passportProperties; if one
    // throws, the later ones and the module are not called.
    return provideAccountsProvider(module, okHttpClient.get(), responseParser.get(), callTracker.get(), deviceInfoProvider.get(), contextUtils.get(), passportProperties.get());
  }
}
