/*
 * Supplies an AccountRepository on demand. get() pulls a PreferencesHelper from the injected
 * provider, hands it to ProvidersModule.createAccountRepository and rejects a null result. The
 * static create and proxy methods expose the same steps to code that builds the factory or already
 * holds the helper, so the provider is consulted only inside get().
 */
package com.yandex.passport.di.factory;

import com.yandex.passport.core.database.AccountRepository;
import com.yandex.passport.database.PreferencesHelper;

import java.util.Objects;

public final class AccountRepositoryFactory implements dagger.internal.Factory<AccountRepository> {
	public final ProvidersModule module;
	public final javax.inject.Provider<PreferencesHelper> preferencesHelperProvider;

	public AccountRepositoryFactory(ProvidersModule module, javax.inject.Provider<PreferencesHelper> preferencesHelperProvider) {
		this.module = module;
		this.preferencesHelperProvider = preferencesHelperProvider;
	}

	public static AccountRepositoryFactory create(ProvidersModule module, javax.inject.Provider<PreferencesHelper> preferencesHelperProvider) {
		return new AccountRepositoryFactory(module, preferencesHelperProvider);
	}

	public static AccountRepository proxyProvideAccountRepository(ProvidersModule module, PreferencesHelper preferencesHelper) {
		AccountRepository accountRepository = module.createAccountRepository(preferencesHelper);
		// A null result throws NullPointerException with this message here, so a consumer of the
		// binding never receives null.
		Objects.requireNonNull(accountRepository, "Cannot return null from a non-@Nullable @Provides method");
		return accountRepository;
	}

	@Override
	public AccountRepository get() {
		return proxyProvideAccountRepository(module, preferencesHelperProvider.get());
	}
}
