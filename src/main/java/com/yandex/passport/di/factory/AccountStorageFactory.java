/*
 * Supplies a ClientConfig by passing a Context from the injected provider to
 * ProvidersModule.createAccountStorage, which constructs a new ClientConfig on each call, so every
 * get() yields a distinct object.
 */
package com.yandex.passport.di.factory;

import android.content.Context;

import com.yandex.passport.database.ClientConfig;

import java.util.Objects;

public final class AccountStorageFactory implements dagger.internal.Factory<ClientConfig> {
	public final ProvidersModule module;
	public final javax.inject.Provider<Context> contextProvider;

	public AccountStorageFactory(ProvidersModule module, javax.inject.Provider<Context> contextProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
	}

	public static AccountStorageFactory create(ProvidersModule module, javax.inject.Provider<Context> contextProvider) {
		return new AccountStorageFactory(module, contextProvider);
	}

	public static ClientConfig proxyProvideAccountStorage(ProvidersModule module, Context context) {
		ClientConfig clientConfig = module.createAccountStorage(context);
		// A null from the module throws NullPointerException with this message instead of being
		// returned.
		Objects.requireNonNull(clientConfig, "Cannot return null from a non-@Nullable @Provides method");
		return clientConfig;
	}

	@Override
	public ClientConfig get() {
		return proxyProvideAccountStorage(module, contextProvider.get());
	}
}
