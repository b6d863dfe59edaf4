/*
 * Builds a UrlRestorer by passing a Context, DeviceInfoProvider and ConfigHolder to
 * ApiModule.provideRequest, and returns the result if it is non-null.
 */
package com.yandex.passport.di.factory;

import android.content.Context;

import java.util.Objects;

import com.yandex.passport.analytics.DeviceInfoProvider;
import com.yandex.passport.device.environment.UrlRestorer;
import com.yandex.passport.account.sync.ConfigHolder;

public final class ProvideRequestFactory {
  /**
   * There is no Factory or Provider field here, so the caller must supply every value already
   * resolved.
   */
  public static UrlRestorer provideRequest(ApiModule module, Context context,
      DeviceInfoProvider deviceInfoProvider,
      ConfigHolder configHolder) {
    return Objects.requireNonNull(module.provideRequest(context, deviceInfoProvider, configHolder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
