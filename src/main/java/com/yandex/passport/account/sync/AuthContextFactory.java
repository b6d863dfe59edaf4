/*
 * Dagger factory that wraps the PassportProperties2 from its single provider in a new ConfigHolder
 * on each get call, with newInstance doing the construction for both injected and direct use.
 */
package com.yandex.passport.account.sync;

import com.yandex.passport.account.PassportProperties2;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthContextFactory implements Factory<ConfigHolder> {
    public final Provider<PassportProperties2> authContextProvider;

    public AuthContextFactory(Provider<PassportProperties2> authContextProvider) {
        this.authContextProvider = authContextProvider;
    }

    public static AuthContextFactory create(Provider<PassportProperties2> authContextProvider) {
        return new AuthContextFactory(authContextProvider);
    }

    public static ConfigHolder newInstance(PassportProperties2 passportProperties2) {
        return new ConfigHolder(passportProperties2);
    }

    @Override
    public ConfigHolder get() {
        // No caching: each call creates another ConfigHolder.
        return newInstance(this.authContextProvider.get());
    }
}
