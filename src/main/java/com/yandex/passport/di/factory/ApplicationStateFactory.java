/*
 * Produces an ApplicationState for injection by resolving an Android Context from its provider and
 * passing it to ApiModule.provideApplicationState, throwing instead of returning null.
 */
package com.yandex.passport.di.factory;

import android.content.Context;

import com.yandex.passport.core.experiments.ApplicationState;

import java.util.Objects;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * A creation factory for {@link ApplicationState}.
 */
public final class ApplicationStateFactory implements Factory<ApplicationState> {
    public final ApiModule module;

    public final Provider<Context> contextProvider;

    public ApplicationStateFactory(ApiModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ApplicationStateFactory create(ApiModule module, Provider<Context> contextProvider) {
        return new ApplicationStateFactory(module, contextProvider);
    }

    /**
     * Usable without a factory instance when the Context is already at hand; the null check here
     * is the only validation applied.
     */
    public static ApplicationState provide(ApiModule module, Context context) {
        return Objects.requireNonNull(module.provideApplicationState(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ApplicationState get() {
        // Each call asks the provider for a Context again, because this class caches nothing.
        return provide(module, contextProvider.get());
    }
}
