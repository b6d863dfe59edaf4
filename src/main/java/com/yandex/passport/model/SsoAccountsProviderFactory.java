/*
 * Dagger factory that builds a new SsoAccountsProvider from a Context and an EventReporter. get()
 * resolves both providers at call time, create() wraps providers into a factory, and newInstance()
 * builds directly from values the caller already holds.
 */
package com.yandex.passport.model;

import android.content.Context;

import com.yandex.passport.analytics.EventReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SsoAccountsProviderFactory implements Factory<SsoAccountsProvider> {
  public final Provider<Context> contextProvider;

  public final Provider<EventReporter> coreProvider;

  public SsoAccountsProviderFactory(Provider<Context> contextProvider,
      Provider<EventReporter> coreProvider) {
    this.contextProvider = contextProvider;
    this.coreProvider = coreProvider;
  }

  @Override
  public SsoAccountsProvider get() {
    // Nothing is cached here, so each call yields a fresh SsoAccountsProvider.
    return newInstance(contextProvider.get(), coreProvider.get());
  }

  public static SsoAccountsProviderFactory create(Provider<Context> contextProvider,
      Provider<EventReporter> coreProvider) {
    return new SsoAccountsProviderFactory(contextProvider, coreProvider);
  }

  public static SsoAccountsProvider newInstance(Context context, EventReporter core) {
    return new SsoAccountsProvider(context, core);
  }
}
