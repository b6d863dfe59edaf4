package com.yandex.passport.core.accounts.cache;

import androidx.annotation.NonNull;

import com.yandex.passport.account.data.linkage.AccountLinker;
import com.yandex.passport.accounts.refresh.AccountsSource;
import com.yandex.passport.api.backend.ClientChooser;

/**
 * The graph's name (CredentialCacheFactory, LoginComponentFactory) for the linker of the accounts.
 */
public class CredentialCache extends AccountLinker {
    public CredentialCache(@NonNull AccountsSource accountsSource, @NonNull ClientChooser clientChooser) {
        super(accountsSource, clientChooser);
    }
}
