/*
 * Supplies an OkHttpClient to Dagger. get() reads PassportProperties2 from its provider, hands it
 * to NetworkModule.provideOkHttpClient, and returns the result if it is non-null.
 */
package com.yandex.passport.di.factory;

import java.util.Objects;

import com.yandex.passport.account.PassportProperties2;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;
import javax.inject.Provider;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  public final NetworkModule module;

  public final Provider<PassportProperties2> passportProperties;

  public OkHttpClientFactory(NetworkModule module,
      Provider<PassportProperties2> passportProperties) {
    this.module = module;
    this.passportProperties = passportProperties;
  }

  public static OkHttpClientFactory create(NetworkModule module,
      Provider<PassportProperties2> passportProperties) {
    return new OkHttpClientFactory(module, passportProperties);
  }

  /**
   * Callers that already hold resolved values can use this path and skip the provider; it throws
   * NullPointerException if the module returns null.
   */
  public static OkHttpClient provideOkHttpClient(NetworkModule module,
      PassportProperties2 passportProperties) {
    return Objects.requireNonNull(module.provideOkHttpClient(passportProperties), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OkHttpClient get() {
    // Nothing is cached here, so each call asks the module again.
    return provideOkHttpClient(module, passportProperties.get());
  }
}
