/*
 * Supplies ExperimentsSchema instances for injection. get resolves an ExperimentsStorage and an
 * ApplicationState from their providers and passes them to ApiModule.provideExperimentsSchema
 * through the static provide, which rejects a null result.
 */
package com.yandex.passport.di.factory;

import com.yandex.passport.core.experiments.ApplicationState;
import com.yandex.passport.internal.preferences.ExperimentsSchema;
import com.yandex.passport.internal.preferences.ExperimentsStorage;

import java.util.Objects;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * A creation factory for {@link ExperimentsSchema}.
 */
public final class CompositeFactory implements Factory<ExperimentsSchema> {
    public final ApiModule module;

    public final Provider<ExperimentsStorage> experimentsStorageProvider;

    public final Provider<ApplicationState> applicationStateProvider;

    /**
     * Holds providers rather than values, so the storage and the state are requested from their
     * providers at each get and not here.
     */
    public CompositeFactory(ApiModule module, Provider<ExperimentsStorage> experimentsStorageProvider, Provider<ApplicationState> applicationStateProvider) {
        this.module = module;
        this.experimentsStorageProvider = experimentsStorageProvider;
        this.applicationStateProvider = applicationStateProvider;
    }

    public static CompositeFactory create(ApiModule module, Provider<ExperimentsStorage> experimentsStorageProvider, Provider<ApplicationState> applicationStateProvider) {
        return new CompositeFactory(module, experimentsStorageProvider, applicationStateProvider);
    }

    /**
     * Callable directly with already resolved arguments; a null from the module becomes a
     * NullPointerException with the message shown.
     */
    public static ExperimentsSchema provide(ApiModule module, ExperimentsStorage experimentsStorage, ApplicationState applicationState) {
        return Objects.requireNonNull(module.provideExperimentsSchema(experimentsStorage, applicationState), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ExperimentsSchema get() {
        // Storage is requested before state because arguments evaluate left to right.
        return provide(module, experimentsStorageProvider.get(), applicationStateProvider.get());
    }
}
