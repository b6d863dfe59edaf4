/*
 * Dagger factory that builds an SsoAccountsAnnouncer from a Context, accounts provider, sharing
 * policy, event reporter, storage and a lazy SsoAccountsSyncHelper. get() resolves the first five
 * providers immediately on every call. The sync helper's provider is only wrapped in
 * DoubleCheck.lazy, so the helper is created when the announcer first asks for it and is then
 * reused by that announcer. newInstance() serves callers that already hold a Lazy.
 */
package com.yandex.passport.sso.core.task;

import android.content.Context;

import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.model.AccountSharingPolicy;
import com.yandex.passport.model.SsoAccountsProvider;
import com.yandex.passport.model.SsoStorage;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SsoAccountsReporterFactory implements Factory<SsoAccountsAnnouncer> {
  public final Provider<Context> contextProvider;

  public final Provider<SsoAccountsProvider> accountsProvider;

  public final Provider<AccountSharingPolicy> sharingPolicyProvider;

  /**
   * Supplies the EventReporter handed to the announcer.
   */
  public final Provider<EventReporter> coreProvider;

  public final Provider<SsoStorage> storageProvider;

  /**
   * Never called inside get(); it is only wrapped as a Lazy there.
   */
  public final Provider<SsoAccountsSyncHelper> eventSourceProvider;

  public SsoAccountsReporterFactory(Provider<Context> contextProvider,
      Provider<SsoAccountsProvider> accountsProvider,
      Provider<AccountSharingPolicy> sharingPolicyProvider,
      Provider<EventReporter> coreProvider, Provider<SsoStorage> storageProvider,
      Provider<SsoAccountsSyncHelper> eventSourceProvider) {
    this.contextProvider = contextProvider;
    this.accountsProvider = accountsProvider;
    this.sharingPolicyProvider = sharingPolicyProvider;
    this.coreProvider = coreProvider;
    this.storageProvider = storageProvider;
    this.eventSourceProvider = eventSourceProvider;
  }

  @Override
  public SsoAccountsAnnouncer get() {
    // A new Lazy wrapper is made per get() call, so each announcer memoizes its own sync helper.
    return newInstance(contextProvider.get(), accountsProvider.get(), sharingPolicyProvider.get(), coreProvider.get(), storageProvider.get(), DoubleCheck.lazy(eventSourceProvider));
  }

  public static SsoAccountsReporterFactory create(Provider<Context> contextProvider,
      Provider<SsoAccountsProvider> accountsProvider,
      Provider<AccountSharingPolicy> sharingPolicyProvider,
      Provider<EventReporter> coreProvider, Provider<SsoStorage> storageProvider,
      Provider<SsoAccountsSyncHelper> eventSourceProvider) {
    return new SsoAccountsReporterFactory(contextProvider, accountsProvider, sharingPolicyProvider, coreProvider, storageProvider, eventSourceProvider);
  }

  public static SsoAccountsAnnouncer newInstance(Context context,
      SsoAccountsProvider accountsProvider, AccountSharingPolicy sharingPolicy,
      EventReporter core, SsoStorage storage, Lazy<SsoAccountsSyncHelper> eventSource) {
    return new SsoAccountsAnnouncer(context, accountsProvider, sharingPolicy, core, storage, eventSource);
  }
}
