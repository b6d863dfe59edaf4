/*
 * Supplies a SelfAnnouncer built by ApiModule.provideAuthStorage from a Context alone. get()
 * fetches the Context from its provider on each call and delegates to the static method, which
 * turns a null result into a NullPointerException.
 */
package com.yandex.passport.di.factory;

import android.content.Context;

import com.yandex.passport.accounts.announce.SelfAnnouncer;

import java.util.Objects;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthStorageFactory implements Factory<SelfAnnouncer> {
  public final ApiModule module;

  public final Provider<Context> contextProvider;

  public AuthStorageFactory(ApiModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AuthStorageFactory create(ApiModule module, Provider<Context> contextProvider) {
    return new AuthStorageFactory(module, contextProvider);
  }

  public static SelfAnnouncer provideAuthStorage(ApiModule module, Context context) {
    return Objects.requireNonNull(
        module.provideAuthStorage(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SelfAnnouncer get() {
    // No instance is kept here, so repeated get() calls reach the module each time.
    return provideAuthStorage(module, contextProvider.get());
  }
}
