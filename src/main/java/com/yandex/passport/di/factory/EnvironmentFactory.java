/*
 * Creates ExperimentsStorage for injection from an Android Context and a Clock. Both are obtained
 * from providers on each get and passed to ApiModule.provideExperimentsStorage through the static
 * provide.
 */
package com.yandex.passport.di.factory;

import android.content.Context;

import com.yandex.passport.account.Clock;
import com.yandex.passport.internal.preferences.ExperimentsStorage;

import java.util.Objects;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * A creation factory for {@link ExperimentsStorage}.
 */
public final class EnvironmentFactory implements Factory<ExperimentsStorage> {
    public final ApiModule module;

    public final Provider<Context> contextProvider;

    /**
     * Source of the Clock given to the module; it is resolved at get time, not at construction.
     */
    public final Provider<Clock> clockProvider;

    public EnvironmentFactory(ApiModule module, Provider<Context> contextProvider, Provider<Clock> clockProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.clockProvider = clockProvider;
    }

    public static EnvironmentFactory create(ApiModule module, Provider<Context> contextProvider, Provider<Clock> clockProvider) {
        return new EnvironmentFactory(module, contextProvider, clockProvider);
    }

    public static ExperimentsStorage provide(ApiModule module, Context context, Clock clock) {
        // A null result is turned into a NullPointerException with the message shown.
        return Objects.requireNonNull(module.provideExperimentsStorage(context, clock), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ExperimentsStorage get() {
        // Context is requested before the clock, following left-to-right argument evaluation.
        return provide(module, contextProvider.get(), clockProvider.get());
    }
}
