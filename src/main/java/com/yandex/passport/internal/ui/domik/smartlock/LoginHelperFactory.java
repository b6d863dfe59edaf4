/*
 * Dagger factory that builds a new ProgressCounter from a PreferencesHelper. The static helpers
 * let callers create the factory or an instance directly.
 */
package com.yandex.passport.internal.ui.domik.smartlock;

import com.yandex.passport.database.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginHelperFactory implements Factory<ProgressCounter> {
    public final Provider<PreferencesHelper> dependencyProvider;

    public LoginHelperFactory(final Provider<PreferencesHelper> provider) {
        this.dependencyProvider = provider;
    }

    public static LoginHelperFactory create(Provider<PreferencesHelper> provider) {
        return new LoginHelperFactory(provider);
    }

    public static ProgressCounter newInstance(PreferencesHelper preferencesHelper) {
        return new ProgressCounter(preferencesHelper);
    }

    @Override
    public ProgressCounter get() {
        // The provider is queried on every call, so each instance gets whatever the provider
        // returns at that moment.
        return newInstance(this.dependencyProvider.get());
    }
}
