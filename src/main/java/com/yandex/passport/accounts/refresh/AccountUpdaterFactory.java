/*
 * Dagger-style factory that builds an AccountUpdater from three providers. Each get() call asks
 * every provider for a value and constructs a new AccountUpdater. Whether the dependencies are
 * shared therefore depends on how the providers are bound. create wraps the providers into a
 * factory, and newInstance builds the updater directly from plain values.
 */
package com.yandex.passport.accounts.refresh;

import com.yandex.passport.analytics.EventReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountUpdaterFactory implements Factory<AccountUpdater> {
  public final Provider<AccountUpdater2> accountsUpdaterProvider;

  public final Provider<AccountsRetriever> accountsRetrieverProvider;

  public final Provider<EventReporter> eventReporterProvider;

  public AccountUpdaterFactory(Provider<AccountUpdater2> accountsUpdaterProvider,
      Provider<AccountsRetriever> accountsRetrieverProvider,
      Provider<EventReporter> eventReporterProvider) {
    this.accountsUpdaterProvider = accountsUpdaterProvider;
    this.accountsRetrieverProvider = accountsRetrieverProvider;
    this.eventReporterProvider = eventReporterProvider;
  }

  @Override
  public AccountUpdater get() {
    // Provider values are fetched in constructor argument order: updater, retriever, then
    // reporter.
    return newInstance(accountsUpdaterProvider.get(), accountsRetrieverProvider.get(), eventReporterProvider.get());
  }

  public static AccountUpdaterFactory create(Provider<AccountUpdater2> accountsUpdaterProvider,
      Provider<AccountsRetriever> accountsRetrieverProvider,
      Provider<EventReporter> eventReporterProvider) {
    return new AccountUpdaterFactory(accountsUpdaterProvider, accountsRetrieverProvider, eventReporterProvider);
  }

  public static AccountUpdater newInstance(AccountUpdater2 accountsUpdater,
      AccountsRetriever accountsRetriever, EventReporter eventReporter) {
    return new AccountUpdater(accountsUpdater, accountsRetriever, eventReporter);
  }
}
