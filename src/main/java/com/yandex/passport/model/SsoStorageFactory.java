/*
 * Dagger factory that builds a new SsoStorage from a Context and an EventReporter, resolving both
 * providers each time get() is called. newInstance() builds one directly from ready values.
 */
package com.yandex.passport.model;

import android.content.Context;

import com.yandex.passport.analytics.EventReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SsoStorageFactory implements Factory<SsoStorage> {
  public final Provider<Context> contextProvider;

  public final Provider<EventReporter> coreProvider;

  public SsoStorageFactory(Provider<Context> contextProvider,
      Provider<EventReporter> coreProvider) {
    this.contextProvider = contextProvider;
    this.coreProvider = coreProvider;
  }

  @Override
  public SsoStorage get() {
    // Each call creates a separate SsoStorage, because nothing is cached in this factory.
    return newInstance(contextProvider.get(), coreProvider.get());
  }

  public static SsoStorageFactory create(Provider<Context> contextProvider,
      Provider<EventReporter> coreProvider) {
    return new SsoStorageFactory(contextProvider, coreProvider);
  }

  public static SsoStorage newInstance(Context context, EventReporter core) {
    return new SsoStorage(context, core);
  }
}
