/*
 * Supplies a CredentialCache that ApiModule.provideCredentialCache builds from an AccountsSource,
 * an AccountUpdater2 and a ClientChooser. The constructor and create only store the three
 * providers, and nothing is resolved until get(). On each call get() asks every provider once, in
 * that order, and forwards the results to the static proxy method. The proxy calls the module and
 * checks its result for null.
 */
package com.yandex.passport.di.factory;

import com.yandex.passport.core.accounts.cache.CredentialCache;
import com.yandex.passport.accounts.refresh.AccountUpdater2;
import com.yandex.passport.accounts.refresh.AccountsSource;
import com.yandex.passport.api.backend.ClientChooser;

import java.util.Objects;

public final class CredentialCacheFactory implements dagger.internal.Factory<CredentialCache> {
	public final ApiModule module;
	public final javax.inject.Provider<AccountsSource> accountsSourceProvider;
	public final javax.inject.Provider<AccountUpdater2> accountUpdaterProvider;
	public final javax.inject.Provider<ClientChooser> clientChooserProvider;

	public CredentialCacheFactory(ApiModule module, javax.inject.Provider<AccountsSource> accountsSourceProvider,
								  javax.inject.Provider<AccountUpdater2> accountUpdaterProvider, javax.inject.Provider<ClientChooser> clientChooserProvider) {
		this.module = module;
		this.accountsSourceProvider = accountsSourceProvider;
		this.accountUpdaterProvider = accountUpdaterProvider;
		this.clientChooserProvider = clientChooserProvider;
	}

	public static CredentialCacheFactory create(ApiModule module, javax.inject.Provider<AccountsSource> accountsSourceProvider,
												javax.inject.Provider<AccountUpdater2> accountUpdaterProvider, javax.inject.Provider<ClientChooser> clientChooserProvider) {
		return new CredentialCacheFactory(module, accountsSourceProvider, accountUpdaterProvider, clientChooserProvider);
	}

	/**
	 * Takes already-resolved values, so a caller that holds them can skip the providers; it adds
	 * only the null check on the module's result.
	 */
	public static CredentialCache proxyProvideCredentialCache(ApiModule module, AccountsSource accountsSource, AccountUpdater2 accountUpdater, ClientChooser clientChooser) {
		CredentialCache credentialCache = module.provideCredentialCache(accountsSource, accountUpdater, clientChooser);
		Objects.requireNonNull(credentialCache, "Cannot return null from a non-@Nullable @Provides method");
		return credentialCache;
	}

	@Override
	public CredentialCache get() {
		// Java evaluates arguments left to right, so the source is resolved before the updater and
		// the chooser. An exception from one provider stops the later ones from being asked, and
		// the module is not called.
		return proxyProvideCredentialCache(module, accountsSourceProvider.get(), accountUpdaterProvider.get(), clientChooserProvider.get());
	}
}
