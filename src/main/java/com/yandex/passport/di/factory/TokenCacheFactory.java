/*
 * Supplies a TokenCache from ApiModule.provideTokenCache, whose single input is an AccountUpdater2
 * resolved from the provider each time get() runs. The static proxy method performs the module
 * call and rejects a null result with NullPointerException, so get() only fetches the updater and
 * delegates.
 */
package com.yandex.passport.di.factory;

import com.yandex.passport.core.accounts.cache.TokenCache;
import com.yandex.passport.accounts.refresh.AccountUpdater2;

import java.util.Objects;

public final class TokenCacheFactory implements dagger.internal.Factory<TokenCache> {
	public final ApiModule module;
	public final javax.inject.Provider<AccountUpdater2> accountUpdaterProvider;

	public TokenCacheFactory(ApiModule module, javax.inject.Provider<AccountUpdater2> accountUpdaterProvider) {
		this.module = module;
		this.accountUpdaterProvider = accountUpdaterProvider;
	}

	public static TokenCacheFactory create(ApiModule module, javax.inject.Provider<AccountUpdater2> accountUpdaterProvider) {
		return new TokenCacheFactory(module, accountUpdaterProvider);
	}

	public static TokenCache proxyProvideTokenCache(ApiModule module, AccountUpdater2 accountUpdater) {
		TokenCache tokenCache = module.provideTokenCache(accountUpdater);
		Objects.requireNonNull(tokenCache, "Cannot return null from a non-@Nullable @Provides method");
		return tokenCache;
	}

	@Override
	public TokenCache get() {
		// No instance is kept here, and every call reaches the module again.
		return proxyProvideTokenCache(module, accountUpdaterProvider.get());
	}
}
