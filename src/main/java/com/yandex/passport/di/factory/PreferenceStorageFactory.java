/*
 * Supplies a ClientTokenDatabase by handing a Context from the injected provider to
 * ProvidersModule.createPreferenceStorage, which constructs a new ClientTokenDatabase per call.
 * LoginComponentFactory takes a provider of this same type as its first dependency.
 */
package com.yandex.passport.di.factory;

import android.content.Context;

import com.yandex.passport.database.ClientTokenDatabase;

import java.util.Objects;

public final class PreferenceStorageFactory implements dagger.internal.Factory<ClientTokenDatabase> {
	public final ProvidersModule module;
	public final javax.inject.Provider<Context> contextProvider;

	public PreferenceStorageFactory(ProvidersModule module, javax.inject.Provider<Context> contextProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
	}

	public static PreferenceStorageFactory create(ProvidersModule module, javax.inject.Provider<Context> contextProvider) {
		return new PreferenceStorageFactory(module, contextProvider);
	}

	public static ClientTokenDatabase proxyProvidePreferenceStorage(ProvidersModule module, Context context) {
		ClientTokenDatabase clientTokenDatabase = module.createPreferenceStorage(context);
		Objects.requireNonNull(clientTokenDatabase, "Cannot return null from a non-@Nullable @Provides method");
		return clientTokenDatabase;
	}

	@Override
	public ClientTokenDatabase get() {
		// The context is fetched on every call, so a provider that returns different contexts
		// yields databases built on different contexts.
		return proxyProvidePreferenceStorage(module, contextProvider.get());
	}
}
