/*
 * Dagger factory producing an AccountLastActionHelper from a ClientConfig provider and a Clock
 * provider; get reads both providers each time and hands them to newInstance, so every call yields
 * a new helper.
 */
package com.yandex.passport.account.sync;

import com.yandex.passport.account.Clock;
import com.yandex.passport.database.ClientConfig;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConfigProviderFactory implements Factory<AccountLastActionHelper> {
    public final Provider<ClientConfig> clientProvider;
    /**
     * Supplies the Clock that becomes the helper's second constructor argument.
     */
    public final Provider<Clock> accountsProvider;

    public ConfigProviderFactory(Provider<ClientConfig> clientProvider, Provider<Clock> accountsProvider) {
        this.clientProvider = clientProvider;
        this.accountsProvider = accountsProvider;
    }

    public static ConfigProviderFactory create(Provider<ClientConfig> clientProvider, Provider<Clock> accountsProvider) {
        return new ConfigProviderFactory(clientProvider, accountsProvider);
    }

    /**
     * Argument order follows the helper's constructor: config first, then the clock.
     */
    public static AccountLastActionHelper newInstance(ClientConfig config, Clock accounts) {
        return new AccountLastActionHelper(config, accounts);
    }

    @Override
    public AccountLastActionHelper get() {
        return newInstance(this.clientProvider.get(), this.accountsProvider.get());
    }
}
