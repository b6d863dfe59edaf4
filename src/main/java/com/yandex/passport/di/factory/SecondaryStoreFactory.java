/*
 * Supplies a SecondaryStore that ApiModule.provideSecondaryStore builds from an AccountUpdater2
 * and a ClientChooser. The providers are stored at construction and queried only in get(), the
 * updater first and then the chooser. The result passes through the static proxy method, whose
 * null check turns a null from the module into a NullPointerException.
 */
package com.yandex.passport.di.factory;

import com.yandex.passport.accounts.refresh.AccountUpdater2;
import com.yandex.passport.core.accounts.refresh.SecondaryStore;
import com.yandex.passport.api.backend.ClientChooser;

import java.util.Objects;

public final class SecondaryStoreFactory implements dagger.internal.Factory<SecondaryStore> {
	public final ApiModule module;
	public final javax.inject.Provider<AccountUpdater2> accountUpdaterProvider;
	public final javax.inject.Provider<ClientChooser> clientChooserProvider;

	public SecondaryStoreFactory(ApiModule module, javax.inject.Provider<AccountUpdater2> accountUpdaterProvider,
								 javax.inject.Provider<ClientChooser> clientChooserProvider) {
		this.module = module;
		this.accountUpdaterProvider = accountUpdaterProvider;
		this.clientChooserProvider = clientChooserProvider;
	}

	public static SecondaryStoreFactory create(ApiModule module, javax.inject.Provider<AccountUpdater2> accountUpdaterProvider,
											   javax.inject.Provider<ClientChooser> clientChooserProvider) {
		return new SecondaryStoreFactory(module, accountUpdaterProvider, clientChooserProvider);
	}

	/**
	 * Usable without providers when both values are already at hand; it performs exactly the
	 * module call and the null check that get() relies on.
	 */
	public static SecondaryStore proxyProvideSecondaryStore(ApiModule module, AccountUpdater2 accountUpdater, ClientChooser clientChooser) {
		SecondaryStore secondaryStore = module.provideSecondaryStore(accountUpdater, clientChooser);
		Objects.requireNonNull(secondaryStore, "Cannot return null from a non-@Nullable @Provides method");
		return secondaryStore;
	}

	@Override
	public SecondaryStore get() {
		return proxyProvideSecondaryStore(module, accountUpdaterProvider.get(), clientChooserProvider.get());
	}
}
