package com.yandex.passport.accounts.refresh;

import androidx.annotation.NonNull;

import com.yandex.passport.api.backend.ClientChooser;

/**
 * The graph's cleaner of the accounts as DomikComponentFactory names it: the updater of the
 * accounts and the backend clients it works with.
 */
public class AccountsInteractor {
    @NonNull
    public final AccountUpdater2 accountUpdater;

    @NonNull
    public final ClientChooser clientChooser;

    public AccountsInteractor(@NonNull AccountUpdater2 accountUpdater, @NonNull ClientChooser clientChooser) {
        this.accountUpdater = accountUpdater;
        this.clientChooser = clientChooser;
    }
}
