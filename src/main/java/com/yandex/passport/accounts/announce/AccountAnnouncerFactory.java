/*
 * Dependency-injection factory for AccountAnnouncer. It keeps one Provider per constructor
 * dependency; get() asks each provider for a value and passes them to newInstance, which calls the
 * constructor. create is a static way to build the factory itself.
 */
package com.yandex.passport.accounts.announce;

import com.yandex.passport.internal.accounts.refresh.AccountsBackuper;
import com.yandex.passport.push.GcmSubscriberScheduler;
import com.yandex.passport.sso.core.task.SsoAccountsAnnouncer;
import com.yandex.passport.account.sync.AccountLastActionHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountAnnouncerFactory implements Factory<AccountAnnouncer> {
    public final Provider<AnnouncingHelper> announcingHelperProvider;
    public final Provider<AccountsBackuper> accountsBackuperProvider;
    public final Provider<GcmSubscriberScheduler> gcmSubscriberSchedulerProvider;
    public final Provider<SelfAnnouncer> selfAnnouncerProvider;
    public final Provider<SsoAccountsAnnouncer> ssoAnnouncerProvider;
    public final Provider<AccountLastActionHelper> accountLastActionHelperProvider;

    /**
     * Parameter order is positional: provider through provider6 map to announcing helper,
     * backuper, push scheduler, self announcer, SSO announcer and last-action helper, so swapping
     * two arguments of the same shape would miswire the graph.
     */
    public AccountAnnouncerFactory(Provider<AnnouncingHelper> provider, Provider<AccountsBackuper> provider2, Provider<GcmSubscriberScheduler> provider3, Provider<SelfAnnouncer> provider4, Provider<SsoAccountsAnnouncer> provider5, Provider<AccountLastActionHelper> provider6) {
        this.announcingHelperProvider = provider;
        this.accountsBackuperProvider = provider2;
        this.gcmSubscriberSchedulerProvider = provider3;
        this.selfAnnouncerProvider = provider4;
        this.ssoAnnouncerProvider = provider5;
        this.accountLastActionHelperProvider = provider6;
    }

    public static AccountAnnouncerFactory create(Provider<AnnouncingHelper> provider, Provider<AccountsBackuper> provider2, Provider<GcmSubscriberScheduler> provider3, Provider<SelfAnnouncer> provider4, Provider<SsoAccountsAnnouncer> provider5, Provider<AccountLastActionHelper> provider6) {
        return new AccountAnnouncerFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * Lets callers that already hold the dependencies build an AccountAnnouncer without going
     * through providers.
     */
    public static AccountAnnouncer newInstance(AnnouncingHelper announcingHelper, AccountsBackuper accountsBackuper, GcmSubscriberScheduler gcmSubscriberScheduler, SelfAnnouncer selfAnnouncer, SsoAccountsAnnouncer ssoAccountsAnnouncer, AccountLastActionHelper accountLastActionHelper) {
        return new AccountAnnouncer(announcingHelper, accountsBackuper, gcmSubscriberScheduler, selfAnnouncer, ssoAccountsAnnouncer, accountLastActionHelper);
    }

    @Override
    public AccountAnnouncer get() {
        // Providers are queried in constructor order on each call, and the result is not cached,
        // so each call yields a new AccountAnnouncer unless the providers themselves return shared
        // objects.
        return newInstance(this.announcingHelperProvider.get(), this.accountsBackuperProvider.get(), this.gcmSubscriberSchedulerProvider.get(), this.selfAnnouncerProvider.get(), this.ssoAnnouncerProvider.get(), this.accountLastActionHelperProvider.get());
    }
}
