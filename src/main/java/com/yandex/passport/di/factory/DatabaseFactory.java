/*
 * Supplies the Cache binding through ApiModule.provideDatabase, which is fed an AccountsSource and
 * a Clock taken from their providers at each get() call. The static proxy method does the module
 * call and the null check. get() only resolves the two dependencies before delegating to it.
 */
package com.yandex.passport.di.factory;

import com.yandex.passport.account.Clock;
import com.yandex.passport.core.accounts.cache.Cache;
import com.yandex.passport.accounts.refresh.AccountsSource;

import java.util.Objects;

public final class DatabaseFactory implements dagger.internal.Factory<Cache> {
	public final ApiModule module;
	public final javax.inject.Provider<AccountsSource> accountsSourceProvider;
	public final javax.inject.Provider<Clock> clockProvider;

	public DatabaseFactory(ApiModule module, javax.inject.Provider<AccountsSource> accountsSourceProvider, javax.inject.Provider<Clock>
			clockProvider) {
		this.module = module;
		this.accountsSourceProvider = accountsSourceProvider;
		this.clockProvider = clockProvider;
	}

	public static DatabaseFactory create(ApiModule module, javax.inject.Provider<AccountsSource> accountsSourceProvider, javax.inject.Provider<Clock> clockProvider) {
		return new DatabaseFactory(module, accountsSourceProvider, clockProvider);
	}

	public static Cache proxyProvideDatabase(ApiModule module, AccountsSource accountsSource, Clock clock) {
		Cache tokensStorage = module.provideDatabase(accountsSource, clock);
		Objects.requireNonNull(tokensStorage, "Cannot return null from a non-@Nullable @Provides method");
		return tokensStorage;
	}

	@Override
	public Cache get() {
		// Both providers are queried on every call, source first and then clock, and nothing is
		// cached in this factory.
		return proxyProvideDatabase(module, accountsSourceProvider.get(), clockProvider.get());
	}
}
