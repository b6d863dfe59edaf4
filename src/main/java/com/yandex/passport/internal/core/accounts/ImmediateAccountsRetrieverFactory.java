/*
 * Dagger factory for AccountStorage: it keeps providers of the Context and the PreferencesHelper
 * and, on each get(), builds a new storage from what both return at that moment.
 */
package com.yandex.passport.internal.core.accounts;

import android.content.Context;
import com.yandex.passport.accounts.refresh.AccountStorage;
import com.yandex.passport.database.PreferencesHelper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the account storage that reads the accounts at once.
 */
public final class ImmediateAccountsRetrieverFactory implements Factory<AccountStorage> {
    private final Provider<Context> contextProvider;
    private final Provider<PreferencesHelper> preferencesHelperProvider;

    public ImmediateAccountsRetrieverFactory(Provider<Context> contextProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
        this.contextProvider = contextProvider;
        this.preferencesHelperProvider = preferencesHelperProvider;
    }

    /**
     * create() only forwards both providers to the constructor.
     */
    public static ImmediateAccountsRetrieverFactory create(Provider<Context> contextProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
        return new ImmediateAccountsRetrieverFactory(contextProvider, preferencesHelperProvider);
    }

    @Override
    public AccountStorage get() {
        // Both providers are asked on every call, context first, and their results go to the
        // AccountStorage constructor in that order.
        return new AccountStorage(contextProvider.get(), preferencesHelperProvider.get());
    }
}
