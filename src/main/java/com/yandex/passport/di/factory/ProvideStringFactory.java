/*
 * Supplies a String from NetworkModule.provideString to a Dagger graph. get takes no providers, so
 * it just calls the static provideString on every request without caching the value.
 */
package com.yandex.passport.di.factory;

import java.util.Objects;

import dagger.internal.Factory;

public final class ProvideStringFactory implements Factory<String> {
  public final NetworkModule module;

  public ProvideStringFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideString(module);
  }

  public static ProvideStringFactory create(NetworkModule module) {
    return new ProvideStringFactory(module);
  }

  public static String provideString(NetworkModule module) {
    String value = module.provideString();
    // Only null is rejected with NullPointerException. An empty string passes through unchanged.
    Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
    return value;
  }
}
