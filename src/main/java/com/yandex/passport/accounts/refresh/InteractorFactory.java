/*
 * Dagger-style factory whose get() returns an AccountRemover built from a Context, an
 * AccountsRetriever, an AccountUpdater2 and an EventReporter. Each get() call fetches a value from
 * all four providers and builds a new remover. create wraps providers into a factory, and
 * newInstance builds a remover from plain values without going through providers.
 */
package com.yandex.passport.accounts.refresh;

import android.content.Context;

import com.yandex.passport.analytics.EventReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractorFactory implements Factory<AccountRemover> {
  public final Provider<Context> contextProvider;

  public final Provider<AccountsRetriever> immediateAccountsRetrieverProvider;

  public final Provider<AccountUpdater2> accountsUpdaterProvider;

  public final Provider<EventReporter> eventReporterProvider;

  public InteractorFactory(Provider<Context> contextProvider,
      Provider<AccountsRetriever> immediateAccountsRetrieverProvider,
      Provider<AccountUpdater2> accountsUpdaterProvider,
      Provider<EventReporter> eventReporterProvider) {
    this.contextProvider = contextProvider;
    this.immediateAccountsRetrieverProvider = immediateAccountsRetrieverProvider;
    this.accountsUpdaterProvider = accountsUpdaterProvider;
    this.eventReporterProvider = eventReporterProvider;
  }

  @Override
  public AccountRemover get() {
    // Providers are queried in constructor order, and the immediate retriever fills the remover's
    // retriever argument.
    return newInstance(contextProvider.get(), immediateAccountsRetrieverProvider.get(), accountsUpdaterProvider.get(), eventReporterProvider.get());
  }

  public static InteractorFactory create(Provider<Context> contextProvider,
      Provider<AccountsRetriever> immediateAccountsRetrieverProvider,
      Provider<AccountUpdater2> accountsUpdaterProvider,
      Provider<EventReporter> eventReporterProvider) {
    return new InteractorFactory(contextProvider, immediateAccountsRetrieverProvider, accountsUpdaterProvider, eventReporterProvider);
  }

  public static AccountRemover newInstance(Context context,
      AccountsRetriever immediateAccountsRetriever, AccountUpdater2 accountsUpdater,
      EventReporter eventReporter) {
    return new AccountRemover(context, immediateAccountsRetriever, accountsUpdater, eventReporter);
  }
}
