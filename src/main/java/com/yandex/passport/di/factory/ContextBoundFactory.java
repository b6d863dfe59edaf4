/*
 * Provides ContextUtils for injection by combining an Android Context with a ConfigHolder through
 * ApiModule.provideContextUtils. get resolves both providers on each call and delegates to the
 * static provide, which throws rather than return null.
 */
package com.yandex.passport.di.factory;

import android.content.Context;

import com.yandex.passport.account.ContextUtils;
import com.yandex.passport.account.sync.ConfigHolder;

import java.util.Objects;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * A creation factory for {@link ContextUtils}.
 */
public final class ContextBoundFactory implements Factory<ContextUtils> {
    public final ApiModule module;

    public final Provider<Context> contextProvider;

    public final Provider<ConfigHolder> configHolderProvider;

    /**
     * Only assigns fields; no argument is checked, so a null provider fails with
     * NullPointerException at get.
     */
    public ContextBoundFactory(ApiModule module, Provider<Context> contextProvider, Provider<ConfigHolder> configHolderProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.configHolderProvider = configHolderProvider;
    }

    /**
     * Static shortcut that gives the same result as calling the constructor.
     */
    public static ContextBoundFactory create(ApiModule module, Provider<Context> contextProvider, Provider<ConfigHolder> configHolderProvider) {
        return new ContextBoundFactory(module, contextProvider, configHolderProvider);
    }

    public static ContextUtils provide(ApiModule module, Context context, ConfigHolder configHolder) {
        return Objects.requireNonNull(module.provideContextUtils(context, configHolder), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ContextUtils get() {
        // Context is resolved first, then the config holder, once each per call.
        return provide(module, contextProvider.get(), configHolderProvider.get());
    }
}
