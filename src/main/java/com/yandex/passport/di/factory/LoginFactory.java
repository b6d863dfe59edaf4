/*
 * Creates the DeviceInfoProvider binding from a Context and a PassportProperties2 through
 * ApiModule.provideLogin. get() fetches both from their providers and calls the static
 * provideLogin, which converts a null module result into a NullPointerException. A
 * DeviceInfoProvider is the client input of ExperimentsFactory.
 */
package com.yandex.passport.di.factory;

import android.content.Context;

import com.yandex.passport.account.PassportProperties2;
import com.yandex.passport.analytics.DeviceInfoProvider;

import java.util.Objects;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginFactory implements Factory<DeviceInfoProvider> {
  public final ApiModule module;

  public final Provider<Context> contextProvider;

  /**
   * Supplies the PassportProperties2 that the module receives as environment.
   */
  public final Provider<PassportProperties2> environmentProvider;

  public LoginFactory(ApiModule module, Provider<Context> contextProvider,
      Provider<PassportProperties2> environmentProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.environmentProvider = environmentProvider;
  }

  public static LoginFactory create(ApiModule module, Provider<Context> contextProvider,
      Provider<PassportProperties2> environmentProvider) {
    return new LoginFactory(module, contextProvider, environmentProvider);
  }

  public static DeviceInfoProvider provideLogin(ApiModule module, Context context,
      PassportProperties2 environment) {
    return Objects.requireNonNull(
        module.provideLogin(context, environment), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DeviceInfoProvider get() {
    return provideLogin(module, contextProvider.get(), environmentProvider.get());
  }
}
