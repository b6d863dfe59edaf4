/*
 * Dagger factory for AccountRefresher: it keeps providers of the updater, the client chooser and
 * the clock, and each get() builds a new refresher from all three plus a fixed refresh period.
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.account.Clock;
import com.yandex.passport.accounts.refresh.AccountRefresher;
import com.yandex.passport.accounts.refresh.AccountUpdater2;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.di.factory.ApiModule;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the refresher of the accounts' user info, which is refreshed once it is older than an hour.
 */
public final class AccountRefresherFactory implements Factory<AccountRefresher> {
    /**
     * Period in seconds, 60 × 60 = 3600, that is one hour; it is handed to AccountRefresher as its
     * last argument.
     */
    private static final long REFRESH_PERIOD_SECONDS = 3600;

    private final Provider<AccountUpdater2> accountUpdaterProvider;
    private final Provider<ClientChooser> clientChooserProvider;
    private final Provider<Clock> clockProvider;

    public AccountRefresherFactory(Provider<AccountUpdater2> accountUpdaterProvider, Provider<ClientChooser> clientChooserProvider, Provider<Clock> clockProvider) {
        this.accountUpdaterProvider = accountUpdaterProvider;
        this.clientChooserProvider = clientChooserProvider;
        this.clockProvider = clockProvider;
    }

    /**
     * Drops the module and forwards the three providers to the constructor unchanged.
     */
    public static AccountRefresherFactory create(ApiModule module, Provider<AccountUpdater2> accountUpdaterProvider, Provider<ClientChooser> clientChooserProvider, Provider<Clock> clockProvider) {
        return new AccountRefresherFactory(accountUpdaterProvider, clientChooserProvider, clockProvider);
    }

    @Override
    public AccountRefresher get() {
        // Each provider is called once per get(), in field order.
        return new AccountRefresher(accountUpdaterProvider.get(), clientChooserProvider.get(), clockProvider.get(), REFRESH_PERIOD_SECONDS);
    }
}
