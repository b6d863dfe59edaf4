/*
 * Dagger factory that builds an SsoAccountsSyncHelper from seven dependencies: an account updater,
 * remover and retriever, a last-action helper, SSO storage, the sharing policy and an event
 * reporter. get() resolves every provider on each call and passes the values in constructor order,
 * and create() and newInstance() offer the usual provider-based and value-based entry points.
 */
package com.yandex.passport.sso.core.task;

import com.yandex.passport.accounts.refresh.AccountRemover;
import com.yandex.passport.accounts.refresh.AccountUpdater;
import com.yandex.passport.accounts.refresh.AccountsRetriever;
import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.model.AccountSharingPolicy;
import com.yandex.passport.model.SsoStorage;
import com.yandex.passport.account.sync.AccountLastActionHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SsoTaskRunnerFactory implements Factory<SsoAccountsSyncHelper> {
  /**
   * Supplies the AccountUpdater, the first constructor argument.
   */
  public final Provider<AccountUpdater> statsProvider;

  /**
   * Supplies the AccountRemover, the second constructor argument.
   */
  public final Provider<AccountRemover> statsClientProvider;

  /**
   * Supplies the AccountsRetriever, the third constructor argument.
   */
  public final Provider<AccountsRetriever> policyProvider;

  /**
   * Supplies the AccountLastActionHelper, the fourth constructor argument.
   */
  public final Provider<AccountLastActionHelper> settingsProvider;

  /**
   * Supplies the SsoStorage, the fifth constructor argument.
   */
  public final Provider<SsoStorage> applicationsProvider;

  public final Provider<AccountSharingPolicy> sharingPolicyProvider;

  public final Provider<EventReporter> coreProvider;

  public SsoTaskRunnerFactory(Provider<AccountUpdater> statsProvider,
      Provider<AccountRemover> statsClientProvider, Provider<AccountsRetriever> policyProvider,
      Provider<AccountLastActionHelper> settingsProvider,
      Provider<SsoStorage> applicationsProvider,
      Provider<AccountSharingPolicy> sharingPolicyProvider,
      Provider<EventReporter> coreProvider) {
    this.statsProvider = statsProvider;
    this.statsClientProvider = statsClientProvider;
    this.policyProvider = policyProvider;
    this.settingsProvider = settingsProvider;
    this.applicationsProvider = applicationsProvider;
    this.sharingPolicyProvider = sharingPolicyProvider;
    this.coreProvider = coreProvider;
  }

  @Override
  public SsoAccountsSyncHelper get() {
    // All seven parameter types differ, so passing a provider in the wrong position fails to
    // compile instead of mixing up dependencies.
    return newInstance(statsProvider.get(), statsClientProvider.get(), policyProvider.get(), settingsProvider.get(), applicationsProvider.get(), sharingPolicyProvider.get(), coreProvider.get());
  }

  public static SsoTaskRunnerFactory create(Provider<AccountUpdater> statsProvider,
      Provider<AccountRemover> statsClientProvider, Provider<AccountsRetriever> policyProvider,
      Provider<AccountLastActionHelper> settingsProvider,
      Provider<SsoStorage> applicationsProvider,
      Provider<AccountSharingPolicy> sharingPolicyProvider,
      Provider<EventReporter> coreProvider) {
    return new SsoTaskRunnerFactory(statsProvider, statsClientProvider, policyProvider, settingsProvider, applicationsProvider, sharingPolicyProvider, coreProvider);
  }

  /**
   * Arguments must follow the SsoAccountsSyncHelper constructor order, ending with the sharing
   * policy and then the event reporter.
   */
  public static SsoAccountsSyncHelper newInstance(AccountUpdater stats,
      AccountRemover statsClient, AccountsRetriever policy, AccountLastActionHelper settings,
      SsoStorage applications, AccountSharingPolicy sharingPolicy, EventReporter core) {
    return new SsoAccountsSyncHelper(stats, statsClient, policy, settings, applications, sharingPolicy, core);
  }
}
