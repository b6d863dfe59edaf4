package com.yandex.passport.core.accounts.cache;

import androidx.annotation.NonNull;

import com.yandex.passport.account.data.linkage.MasterAccountFinder;
import com.yandex.passport.accounts.refresh.AccountsSource;

/**
 * The graph's name (DatabaseFactory, LoginComponentFactory) for the finder of the accounts.
 */
public class Cache extends MasterAccountFinder {
    public Cache(@NonNull AccountsSource accountsSource) {
        super(accountsSource);
    }
}
