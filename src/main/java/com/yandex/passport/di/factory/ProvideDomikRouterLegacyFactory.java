/*
 * Builds a FrontendClient through NetworkModule.provideDomikRouterLegacy. It takes the same
 * ContextUtils, DeviceInfoProvider and PassportProperties2 as the non-legacy factory but calls a
 * different module method. get() resolves the three providers, and the static method returns the
 * module's result after a null check.
 */
package com.yandex.passport.di.factory;

import java.util.Objects;

import com.yandex.passport.account.ContextUtils;
import com.yandex.passport.account.PassportProperties2;
import com.yandex.passport.analytics.DeviceInfoProvider;
import com.yandex.passport.api.backend.FrontendClient;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProvideDomikRouterLegacyFactory implements Factory<FrontendClient> {
  public final NetworkModule module;

  public final Provider<ContextUtils> contextUtils;

  public final Provider<DeviceInfoProvider> deviceInfoProvider;

  public final Provider<PassportProperties2> passportProperties;

  /**
   * Stores the providers uncalled and unchecked, so a null one fails only at get().
   */
  public ProvideDomikRouterLegacyFactory(NetworkModule module,
      Provider<ContextUtils> contextUtils, Provider<DeviceInfoProvider> deviceInfoProvider,
      Provider<PassportProperties2> passportProperties) {
    this.module = module;
    this.contextUtils = contextUtils;
    this.deviceInfoProvider = deviceInfoProvider;
    this.passportProperties = passportProperties;
  }

  /**
   * Equivalent to the constructor, with the same argument order.
   */
  public static ProvideDomikRouterLegacyFactory create(NetworkModule module,
      Provider<ContextUtils> contextUtils, Provider<DeviceInfoProvider> deviceInfoProvider,
      Provider<PassportProperties2> passportProperties) {
    return new ProvideDomikRouterLegacyFactory(module, contextUtils, deviceInfoProvider, passportProperties);
  }

  public static FrontendClient provideDomikRouterLegacy(NetworkModule module,
      ContextUtils contextUtils, DeviceInfoProvider deviceInfoProvider,
      PassportProperties2 passportProperties) {
    // A null result throws NullPointerException here instead of being injected.
    return Objects.requireNonNull(module.provideDomikRouterLegacy(contextUtils, deviceInfoProvider, passportProperties), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FrontendClient get() {
    // Each call resolves all three providers in order and asks the module again; nothing is
    // cached.
    return provideDomikRouterLegacy(module, contextUtils.get(), deviceInfoProvider.get(), passportProperties.get());
  }
}
