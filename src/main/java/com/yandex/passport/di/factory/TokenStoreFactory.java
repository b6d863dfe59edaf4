/*
 * Supplies a GcmSubscriberScheduler for injection. It resolves an Android Context and
 * PassportProperties2 from their providers and passes them to
 * ApiModule.provideGcmSubscriberScheduler through the static provide.
 */
package com.yandex.passport.di.factory;

import android.content.Context;

import com.yandex.passport.account.PassportProperties2;
import com.yandex.passport.push.GcmSubscriberScheduler;

import java.util.Objects;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * A creation factory for {@link GcmSubscriberScheduler}.
 */
public final class TokenStoreFactory implements Factory<GcmSubscriberScheduler> {
    public final ApiModule module;

    public final Provider<Context> contextProvider;

    public final Provider<PassportProperties2> propertiesProvider;

    /**
     * Stores the providers without resolving them; a null provider surfaces only at get.
     */
    public TokenStoreFactory(ApiModule module, Provider<Context> contextProvider, Provider<PassportProperties2> propertiesProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.propertiesProvider = propertiesProvider;
    }

    public static TokenStoreFactory create(ApiModule module, Provider<Context> contextProvider, Provider<PassportProperties2> propertiesProvider) {
        return new TokenStoreFactory(module, contextProvider, propertiesProvider);
    }

    public static GcmSubscriberScheduler provide(ApiModule module, Context context, PassportProperties2 properties) {
        // A null from the module becomes a NullPointerException with the message shown.
        return Objects.requireNonNull(module.provideGcmSubscriberScheduler(context, properties), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public GcmSubscriberScheduler get() {
        // Context is requested before properties, once each per call, and nothing is cached
        // between calls.
        return provide(module, contextProvider.get(), propertiesProvider.get());
    }
}
