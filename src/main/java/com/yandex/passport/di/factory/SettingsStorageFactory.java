/*
 * Supplies a PreferencesHelper through ProvidersModule.createSettingsStorage, which builds a new
 * helper from the Context on each call. AccountRepositoryFactory takes a provider of this type, so
 * if this factory serves there, each of its get() calls builds a helper and a repository afresh.
 */
package com.yandex.passport.di.factory;

import android.content.Context;

import com.yandex.passport.database.PreferencesHelper;

import java.util.Objects;

public final class SettingsStorageFactory implements dagger.internal.Factory<PreferencesHelper> {
	public final ProvidersModule module;
	public final javax.inject.Provider<Context> contextProvider;

	public SettingsStorageFactory(ProvidersModule module, javax.inject.Provider<Context> contextProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
	}

	public static SettingsStorageFactory create(ProvidersModule module, javax.inject.Provider<Context> contextProvider) {
		return new SettingsStorageFactory(module, contextProvider);
	}

	public static PreferencesHelper proxyProvideSettingsStorage(ProvidersModule module, Context context) {
		PreferencesHelper preferencesHelper = module.createSettingsStorage(context);
		// A null from the module throws NullPointerException with this message instead of being
		// returned.
		Objects.requireNonNull(preferencesHelper, "Cannot return null from a non-@Nullable @Provides method");
		return preferencesHelper;
	}

	@Override
	public PreferencesHelper get() {
		return proxyProvideSettingsStorage(module, contextProvider.get());
	}
}
