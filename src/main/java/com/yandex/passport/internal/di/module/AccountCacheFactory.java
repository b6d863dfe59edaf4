/*
 * Dagger factory for DatabaseHelper, made through create() with an ApiModule and three providers;
 * each get() wraps the ClientTokenDatabase its provider returns in a new helper.
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.core.accounts.db.DatabaseHelper;
import com.yandex.passport.database.ClientConfig;
import com.yandex.passport.database.ClientTokenDatabase;
import com.yandex.passport.di.factory.ApiModule;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the helper over the client token database.
 */
public final class AccountCacheFactory implements Factory<DatabaseHelper> {
    private final Provider<ClientConfig> clientConfigProvider;
    private final Provider<ClientTokenDatabase> clientTokenDatabaseProvider;
    private final Provider<EventReporter> eventReporterProvider;

    public AccountCacheFactory(Provider<ClientConfig> clientConfigProvider, Provider<ClientTokenDatabase> clientTokenDatabaseProvider, Provider<EventReporter> eventReporterProvider) {
        this.clientConfigProvider = clientConfigProvider;
        this.clientTokenDatabaseProvider = clientTokenDatabaseProvider;
        this.eventReporterProvider = eventReporterProvider;
    }

    /**
     * The module argument is not stored; the three providers go to the constructor in the order
     * they arrive.
     */
    public static AccountCacheFactory create(ApiModule module, Provider<ClientConfig> clientConfigProvider, Provider<ClientTokenDatabase> clientTokenDatabaseProvider, Provider<EventReporter> eventReporterProvider) {
        return new AccountCacheFactory(clientConfigProvider, clientTokenDatabaseProvider, eventReporterProvider);
    }

    @Override
    public DatabaseHelper get() {
        // Only the database provider is asked at this call, so a new helper is built over whatever
        // database instance that provider returns.
        return new DatabaseHelper(clientTokenDatabaseProvider.get());
    }
}
