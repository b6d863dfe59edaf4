/*
 * Dagger factory for PasswordFlow: each get() asks the provider for the frozen experiments right
 * then and builds a new PasswordFlow around them.
 */
package com.yandex.passport.internal.ui.domik;

import com.yandex.passport.internal.preferences.FrozenExperiments;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds the password step of a sign-in flow over the flow's frozen experiments.
 */
public final class PasswordFlow_Factory implements Factory<PasswordFlow> {
    private final Provider<FrozenExperiments> frozenExperimentsProvider;

    public PasswordFlow_Factory(Provider<FrozenExperiments> frozenExperimentsProvider) {
        this.frozenExperimentsProvider = frozenExperimentsProvider;
    }

    /**
     * Only wraps the provider; nothing is read from it until get() is called.
     */
    public static PasswordFlow_Factory create(Provider<FrozenExperiments> frozenExperimentsProvider) {
        return new PasswordFlow_Factory(frozenExperimentsProvider);
    }

    @Override
    public PasswordFlow get() {
        return new PasswordFlow(frozenExperimentsProvider.get());
    }
}
