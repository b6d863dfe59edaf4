/*
 * Builds a FrontendClient through NetworkModule.provideDomikRouter from three dependencies:
 * ContextUtils, DeviceInfoProvider and PassportProperties2. The field providers are resolved on
 * each get() and passed to the static method, which rejects a null result. Its inputs and result
 * type match the legacy factory; only the module method differs.
 */
package com.yandex.passport.di.factory;

import java.util.Objects;

import com.yandex.passport.account.ContextUtils;
import com.yandex.passport.account.PassportProperties2;
import com.yandex.passport.analytics.DeviceInfoProvider;
import com.yandex.passport.api.backend.FrontendClient;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProvideDomikRouterFactory implements Factory<FrontendClient> {
  public final NetworkModule module;

  public final Provider<ContextUtils> contextUtils;

  public final Provider<DeviceInfoProvider> deviceInfoProvider;

  public final Provider<PassportProperties2> passportProperties;

  /**
   * Stores the providers without calling them, so building this factory resolves nothing.
   */
  public ProvideDomikRouterFactory(NetworkModule module, Provider<ContextUtils> contextUtils,
      Provider<DeviceInfoProvider> deviceInfoProvider,
      Provider<PassportProperties2> passportProperties) {
    this.module = module;
    this.contextUtils = contextUtils;
    this.deviceInfoProvider = deviceInfoProvider;
    this.passportProperties = passportProperties;
  }

  public static ProvideDomikRouterFactory create(NetworkModule module,
      Provider<ContextUtils> contextUtils, Provider<DeviceInfoProvider> deviceInfoProvider,
      Provider<PassportProperties2> passportProperties) {
    return new ProvideDomikRouterFactory(module, contextUtils, deviceInfoProvider, passportProperties);
  }

  public static FrontendClient provideDomikRouter(NetworkModule module, ContextUtils contextUtils,
      DeviceInfoProvider deviceInfoProvider, PassportProperties2 passportProperties) {
    // A null from the module raises NullPointerException with the fixed message.
    return Objects.requireNonNull(module.provideDomikRouter(contextUtils, deviceInfoProvider, passportProperties), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FrontendClient get() {
    // Arguments resolve left to right; if one provider throws, the later ones and the module are
    // skipped.
    return provideDomikRouter(module, contextUtils.get(), deviceInfoProvider.get(), passportProperties.get());
  }
}
