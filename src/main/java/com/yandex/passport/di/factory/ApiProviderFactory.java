/*
 * Supplies a BitmapLoader to Dagger by calling NetworkModule.provideApi with an OkHttpClient,
 * which it takes from the stored provider each time get() runs.
 */
package com.yandex.passport.di.factory;

import java.util.Objects;

import com.yandex.passport.api.request.BitmapLoader;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;
import javax.inject.Provider;

public final class ApiProviderFactory implements Factory<BitmapLoader> {
  public final NetworkModule module;

  public final Provider<OkHttpClient> clientProvider;

  public ApiProviderFactory(NetworkModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  public static ApiProviderFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider) {
    return new ApiProviderFactory(module, clientProvider);
  }

  public static BitmapLoader provideApi(NetworkModule module, OkHttpClient client) {
    // A null from the module throws NullPointerException here, so dependents never receive null.
    return Objects.requireNonNull(module.provideApi(client), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BitmapLoader get() {
    // The client provider is resolved before the module is called, and no result is cached here.
    return provideApi(module, clientProvider.get());
  }
}
