/*
 * Dagger factory that supplies AccountsRetriever instances: the constructor, or the static
 * create() that forwards to it, keeps six providers, and each get() builds a new retriever from
 * the context field of the AccountManagerWrapper that the first provider returns.
 */
package com.yandex.passport.internal.core.accounts;

import com.yandex.passport.account.Clock;
import com.yandex.passport.accounts.refresh.AccountManagerWrapper;
import com.yandex.passport.accounts.refresh.AccountsRetriever;
import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.core.account.manager.NetworkClient;
import com.yandex.passport.database.ClientConfig;
import com.yandex.passport.internal.accounts.refresh.AccountsBackuper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the reader of the accounts that the device's AccountManager keeps.
 */
public final class AccountsRetrieverFactory implements Factory<AccountsRetriever> {
    private final Provider<AccountManagerWrapper> accountManagerWrapperProvider;
    private final Provider<ClientConfig> clientConfigProvider;
    private final Provider<AccountsBackuper> accountsBackuperProvider;
    private final Provider<NetworkClient> networkClientProvider;
    private final Provider<EventReporter> eventReporterProvider;
    private final Provider<Clock> clockProvider;

    /**
     * Stores the providers without calling them, so none of the dependencies is built until get()
     * runs.
     */
    public AccountsRetrieverFactory(Provider<AccountManagerWrapper> accountManagerWrapperProvider, Provider<ClientConfig> clientConfigProvider, Provider<AccountsBackuper> accountsBackuperProvider, Provider<NetworkClient> networkClientProvider, Provider<EventReporter> eventReporterProvider, Provider<Clock> clockProvider) {
        this.accountManagerWrapperProvider = accountManagerWrapperProvider;
        this.clientConfigProvider = clientConfigProvider;
        this.accountsBackuperProvider = accountsBackuperProvider;
        this.networkClientProvider = networkClientProvider;
        this.eventReporterProvider = eventReporterProvider;
        this.clockProvider = clockProvider;
    }

    /**
     * Static entry point taking the same six providers in the same order; it only forwards them to
     * the constructor.
     */
    public static AccountsRetrieverFactory create(Provider<AccountManagerWrapper> accountManagerWrapperProvider, Provider<ClientConfig> clientConfigProvider, Provider<AccountsBackuper> accountsBackuperProvider, Provider<NetworkClient> networkClientProvider, Provider<EventReporter> eventReporterProvider, Provider<Clock> clockProvider) {
        return new AccountsRetrieverFactory(accountManagerWrapperProvider, clientConfigProvider, accountsBackuperProvider, networkClientProvider, eventReporterProvider, clockProvider);
    }

    @Override
    public AccountsRetriever get() {
        // Builds a new AccountsRetriever on every call; the wrapper is fetched from its provider
        // at that moment, and only its context field is passed on.
        return new AccountsRetriever(accountManagerWrapperProvider.get().context);
    }
}
