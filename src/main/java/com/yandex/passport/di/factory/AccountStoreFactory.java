/*
 * Builds AccountStore instances for injection. get resolves a ClientConfig, a ClientTokenDatabase
 * and an EventReporter from their providers and passes them to ApiModule.provideAccountStore
 * through the static provide. The factory keeps no result of its own, so every get call runs the
 * module method again.
 */
package com.yandex.passport.di.factory;

import com.yandex.passport.core.account.store.AccountStore;
import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.database.ClientConfig;
import com.yandex.passport.database.ClientTokenDatabase;

import java.util.Objects;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * A creation factory for {@link AccountStore}.
 */
public final class AccountStoreFactory implements Factory<AccountStore> {
    public final ApiModule module;

    public final Provider<ClientConfig> clientConfigProvider;

    public final Provider<ClientTokenDatabase> clientTokenDatabaseProvider;

    public final Provider<EventReporter> eventReporterProvider;

    /**
     * Only saves the four references; nothing is resolved or null-checked here, so a null provider
     * surfaces as NullPointerException at the first get.
     */
    public AccountStoreFactory(ApiModule module, Provider<ClientConfig> clientConfigProvider, Provider<ClientTokenDatabase> clientTokenDatabaseProvider, Provider<EventReporter> eventReporterProvider) {
        this.module = module;
        this.clientConfigProvider = clientConfigProvider;
        this.clientTokenDatabaseProvider = clientTokenDatabaseProvider;
        this.eventReporterProvider = eventReporterProvider;
    }

    /**
     * Static equivalent of the constructor that returns a new factory on each call.
     */
    public static AccountStoreFactory create(ApiModule module, Provider<ClientConfig> clientConfigProvider,
                                             Provider<ClientTokenDatabase> clientTokenDatabaseProvider, Provider<EventReporter> eventReporterProvider) {
        return new AccountStoreFactory(module, clientConfigProvider, clientTokenDatabaseProvider, eventReporterProvider);
    }

    public static AccountStore provide(ApiModule module, ClientConfig clientConfig, ClientTokenDatabase clientTokenDatabase, EventReporter eventReporter) {
        // Rejects a null result with NullPointerException using the message shown, so get never
        // returns null.
        return Objects.requireNonNull(module.provideAccountStore(clientConfig, clientTokenDatabase, eventReporter), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AccountStore get() {
        // Java evaluates arguments left to right, so the providers are queried in the order
        // config, database, reporter, once each per call.
        return provide(module, clientConfigProvider.get(), clientTokenDatabaseProvider.get(), eventReporterProvider.get());
    }
}
