package com.yandex.passport.core.accounts.refresh;

import androidx.annotation.NonNull;

import com.yandex.passport.accounts.refresh.AccountUpdater2;
import com.yandex.passport.accounts.refresh.AccountsInteractor;
import com.yandex.passport.api.backend.ClientChooser;

/**
 * The graph's cleaner of the accounts (SecondaryStoreFactory), which DomikComponentFactory takes
 * as its AccountsInteractor.
 */
public class SecondaryStore extends AccountsInteractor {
    public SecondaryStore(@NonNull AccountUpdater2 accountUpdater, @NonNull ClientChooser clientChooser) {
        super(accountUpdater, clientChooser);
    }
}
