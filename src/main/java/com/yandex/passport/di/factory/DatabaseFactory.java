package com.yandex.passport.di.factory;

import com.yandex.passport.account.Clock;
import com.yandex.passport.core.accounts.cache.Cache;
import com.yandex.passport.accounts.refresh.AccountsSource;

import java.util.Objects;

/**
 * Despite its name, this produces a Cache from provideDatabase, built from the accounts source and
 * a Clock.
 */
public final class DatabaseFactory implements dagger.internal.Factory<Cache> {
	public final ApiModule module;
	public final zk.a_2<AccountsSource> accountsSourceProvider;
	public final zk.a_2<Clock> clockProvider;

	public DatabaseFactory(ApiModule module, zk.a_2<AccountsSource> accountsSourceProvider, zk.a_2<Clock>
			clockProvider) {
		this.module = module;
		this.accountsSourceProvider = accountsSourceProvider;
		this.clockProvider = clockProvider;
	}

	public static DatabaseFactory create(ApiModule module, zk.a_2<AccountsSource> accountsSourceProvider, zk.a_2<Clock> clockProvider) {
		return new DatabaseFactory(module, accountsSourceProvider, clockProvider);
	}

	/**
	 * Only the returned Cache is null-checked; a null accountsSource or clock is handed to the
	 * module unchanged.
	 */
	public static Cache proxyProvideDatabase(ApiModule module, AccountsSource accountsSource, Clock clock) {
		Cache tokensStorage = module.provideDatabase(accountsSource, clock);
		Objects.requireNonNull(tokensStorage, "Cannot return null from a non-@Nullable @Provides method");
		return tokensStorage;
	}

	@Override
	public Cache get() {
		return proxyProvideDatabase(module, accountsSourceProvider.get(), clockProvider.get());
	}
}
