/*
 * Dagger factory for AccountsBackuper: create() or the constructor stores six providers, and get()
 * builds a new backuper around a new AccountsRetriever. The retriever is made here directly from
 * the AccountManagerWrapper's context rather than taken from the graph, so each backuper holds its
 * own retriever.
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.accounts.announce.AccountAnnouncer;
import com.yandex.passport.accounts.refresh.AccountManagerWrapper;
import com.yandex.passport.accounts.refresh.AccountsRetriever;
import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.core.accounts.auth.SocialAuth;
import com.yandex.passport.database.ClientConfig;
import com.yandex.passport.database.PreferencesHelper;
import com.yandex.passport.di.factory.ApiModule;
import com.yandex.passport.internal.accounts.refresh.AccountsBackuper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the backuper of the accounts over a reader of the device's AccountManager.
 */
public final class AccountsInteractorFactory implements Factory<AccountsBackuper> {
    private final Provider<AccountManagerWrapper> accountManagerWrapperProvider;
    private final Provider<ClientConfig> clientConfigProvider;
    private final Provider<SocialAuth> socialAuthProvider;
    private final Provider<AccountAnnouncer> accountAnnouncerProvider;
    private final Provider<PreferencesHelper> preferencesHelperProvider;
    private final Provider<EventReporter> eventReporterProvider;

    /**
     * The providers are stored but not invoked, so no dependency is created before get() runs.
     */
    public AccountsInteractorFactory(Provider<AccountManagerWrapper> accountManagerWrapperProvider, Provider<ClientConfig> clientConfigProvider, Provider<SocialAuth> socialAuthProvider, Provider<AccountAnnouncer> accountAnnouncerProvider, Provider<PreferencesHelper> preferencesHelperProvider, Provider<EventReporter> eventReporterProvider) {
        this.accountManagerWrapperProvider = accountManagerWrapperProvider;
        this.clientConfigProvider = clientConfigProvider;
        this.socialAuthProvider = socialAuthProvider;
        this.accountAnnouncerProvider = accountAnnouncerProvider;
        this.preferencesHelperProvider = preferencesHelperProvider;
        this.eventReporterProvider = eventReporterProvider;
    }

    /**
     * Receives the ApiModule first and discards it; the remaining six providers pass to the
     * constructor in order.
     */
    public static AccountsInteractorFactory create(ApiModule module, Provider<AccountManagerWrapper> accountManagerWrapperProvider, Provider<ClientConfig> clientConfigProvider, Provider<SocialAuth> socialAuthProvider, Provider<AccountAnnouncer> accountAnnouncerProvider, Provider<PreferencesHelper> preferencesHelperProvider, Provider<EventReporter> eventReporterProvider) {
        return new AccountsInteractorFactory(accountManagerWrapperProvider, clientConfigProvider, socialAuthProvider, accountAnnouncerProvider, preferencesHelperProvider, eventReporterProvider);
    }

    @Override
    public AccountsBackuper get() {
        // Only the wrapper provider is consulted: its context field feeds a fresh
        // AccountsRetriever, and that retriever is the backuper's sole constructor argument. Two
        // calls to get() therefore give two backupers that share no retriever.
        return new AccountsBackuper(new AccountsRetriever(accountManagerWrapperProvider.get().context));
    }
}
