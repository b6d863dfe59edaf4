/*
 * Dagger factory that builds an SsoBootstrapper from an SsoAccountsProvider, an
 * SsoAccountsAnnouncer and an SsoAccountsSyncHelper. get() pulls all three from their providers on
 * every call, and newInstance() builds one from ready values.
 */
package com.yandex.passport.model;

import com.yandex.passport.sso.core.task.SsoAccountsAnnouncer;
import com.yandex.passport.sso.core.task.SsoAccountsSyncHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SsoControllerFactory implements Factory<SsoBootstrapper> {
  public final Provider<SsoAccountsProvider> accountsProvider;

  /**
   * Supplies the SsoAccountsAnnouncer passed as the second constructor argument.
   */
  public final Provider<SsoAccountsAnnouncer> reporterProvider;

  /**
   * Supplies the SsoAccountsSyncHelper passed as the third constructor argument.
   */
  public final Provider<SsoAccountsSyncHelper> eventSourceProvider;

  public SsoControllerFactory(Provider<SsoAccountsProvider> accountsProvider,
      Provider<SsoAccountsAnnouncer> reporterProvider,
      Provider<SsoAccountsSyncHelper> eventSourceProvider) {
    this.accountsProvider = accountsProvider;
    this.reporterProvider = reporterProvider;
    this.eventSourceProvider = eventSourceProvider;
  }

  @Override
  public SsoBootstrapper get() {
    // The three dependencies are resolved eagerly in constructor order, and no instance is reused
    // between calls.
    return newInstance(accountsProvider.get(), reporterProvider.get(), eventSourceProvider.get());
  }

  public static SsoControllerFactory create(Provider<SsoAccountsProvider> accountsProvider,
      Provider<SsoAccountsAnnouncer> reporterProvider,
      Provider<SsoAccountsSyncHelper> eventSourceProvider) {
    return new SsoControllerFactory(accountsProvider, reporterProvider, eventSourceProvider);
  }

  public static SsoBootstrapper newInstance(SsoAccountsProvider accountsProvider,
      SsoAccountsAnnouncer reporter, SsoAccountsSyncHelper eventSource) {
    return new SsoBootstrapper(accountsProvider, reporter, eventSource);
  }
}
