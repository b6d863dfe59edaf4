/*
 * Creates a NetworkClient for injection from an AccountUpdater2, a ClientChooser, a
 * ClientTokenDatabase and an EventReporter. get asks each provider for its value and hands all
 * four to the static provide, which calls ApiModule.provideNetworkClient and fails rather than
 * return null. The factory holds no built instance, so every get calls the module again.
 */
package com.yandex.passport.di.factory;

import com.yandex.passport.accounts.refresh.AccountUpdater2;
import com.yandex.passport.core.account.manager.NetworkClient;
import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.database.ClientTokenDatabase;

import java.util.Objects;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * A creation factory for {@link NetworkClient}.
 */
public final class NetworkClientFactory implements Factory<NetworkClient> {
    public final ApiModule module;

    public final Provider<AccountUpdater2> accountUpdaterProvider;

    public final Provider<ClientChooser> clientChooserProvider;

    public final Provider<ClientTokenDatabase> clientTokenDatabaseProvider;

    public final Provider<EventReporter> eventReporterProvider;

    /**
     * Only records the providers; a null one is not detected until get calls it, which then throws
     * NullPointerException.
     */
    public NetworkClientFactory(ApiModule module, Provider<AccountUpdater2> accountUpdaterProvider, Provider<ClientChooser> clientChooserProvider, Provider<ClientTokenDatabase> clientTokenDatabaseProvider, Provider<EventReporter> eventReporterProvider) {
        this.module = module;
        this.accountUpdaterProvider = accountUpdaterProvider;
        this.clientChooserProvider = clientChooserProvider;
        this.clientTokenDatabaseProvider = clientTokenDatabaseProvider;
        this.eventReporterProvider = eventReporterProvider;
    }

    /**
     * Returns a new factory on each call, the same as using the constructor.
     */
    public static NetworkClientFactory create(ApiModule module, Provider<AccountUpdater2> accountUpdaterProvider,
                                              Provider<ClientChooser> clientChooserProvider, Provider<ClientTokenDatabase> clientTokenDatabaseProvider, Provider<EventReporter> eventReporterProvider) {
        return new NetworkClientFactory(module, accountUpdaterProvider, clientChooserProvider, clientTokenDatabaseProvider, eventReporterProvider);
    }

    public static NetworkClient provide(ApiModule module, AccountUpdater2 accountUpdater, ClientChooser clientChooser, ClientTokenDatabase clientTokenDatabase,
                                        EventReporter eventReporter) {
        // Callable with already resolved dependencies; a null from the module raises
        // NullPointerException with the message shown.
        return Objects.requireNonNull(module.provideNetworkClient(accountUpdater, clientChooser, clientTokenDatabase, eventReporter), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public NetworkClient get() {
        // The updater is resolved first and the event reporter last, once each per call.
        return provide(module, accountUpdaterProvider.get(), clientChooserProvider.get(), clientTokenDatabaseProvider.get(), eventReporterProvider.get());
    }
}
