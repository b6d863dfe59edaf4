/*
 * Turns PassportProperties2 into a String for injection: get() fetches the properties and passes
 * them to NetworkModule.provideBaseUrl, then returns the result.
 */
package com.yandex.passport.di.factory;

import java.util.Objects;

import com.yandex.passport.account.PassportProperties2;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProvideBaseUrlFactory implements Factory<String> {
  public final NetworkModule module;

  public final Provider<PassportProperties2> passportProperties;

  public ProvideBaseUrlFactory(NetworkModule module,
      Provider<PassportProperties2> passportProperties) {
    this.module = module;
    this.passportProperties = passportProperties;
  }

  public static ProvideBaseUrlFactory create(NetworkModule module,
      Provider<PassportProperties2> passportProperties) {
    return new ProvideBaseUrlFactory(module, passportProperties);
  }

  public static String provideBaseUrl(NetworkModule module, PassportProperties2 passportProperties) {
    // A null from the module throws NullPointerException with the fixed message, so a missing
    // value fails at injection rather than later, where the string is used.
    return Objects.requireNonNull(module.provideBaseUrl(passportProperties), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String get() {
    // No value is cached, and each call consults the module again.
    return provideBaseUrl(module, passportProperties.get());
  }
}
