package com.yandex.passport.core.accounts.refresh;

import androidx.annotation.NonNull;

import com.yandex.passport.accounts.refresh.AccountUpdater2;
import com.yandex.passport.api.backend.ClientChooser;

/**
 * The graph's cleaner of the accounts (SecondaryStoreFactory): the updater of the accounts and the
 * backend clients it works with.
 */
public class SecondaryStore {
    @NonNull
    public final AccountUpdater2 accountUpdater;

    @NonNull
    public final ClientChooser clientChooser;

    public SecondaryStore(@NonNull AccountUpdater2 accountUpdater, @NonNull ClientChooser clientChooser) {
        this.accountUpdater = accountUpdater;
        this.clientChooser = clientChooser;
    }
}
