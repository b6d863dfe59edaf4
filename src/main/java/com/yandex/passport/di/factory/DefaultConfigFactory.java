/*
 * Supplies a Clock by calling ApiModule.provideClock, which takes no dependencies, so this factory
 * needs only the module.
 */
package com.yandex.passport.di.factory;

import com.yandex.passport.account.Clock;

import java.util.Objects;

import dagger.internal.Factory;

/**
 * A creation factory for {@link Clock}.
 */
public final class DefaultConfigFactory implements Factory<Clock> {
    public final ApiModule module;

    public DefaultConfigFactory(ApiModule module) {
        this.module = module;
    }

    public static DefaultConfigFactory create(ApiModule module) {
        return new DefaultConfigFactory(module);
    }

    public static Clock provide(ApiModule module) {
        // A null Clock from the module raises NullPointerException with this message, so get never
        // yields null.
        return Objects.requireNonNull(module.provideClock(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Clock get() {
        return provide(module);
    }
}
