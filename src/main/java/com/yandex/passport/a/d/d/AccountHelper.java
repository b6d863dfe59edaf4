package com.yandex.passport.a.d.d;

import androidx.annotation.NonNull;

import com.yandex.passport.account.data.linkage.AccountMerger;
import com.yandex.passport.api.backend.ClientChooser;

/**
 * The graph's name (DomikComponentFactory) for the merger of the accounts.
 */
public class AccountHelper extends AccountMerger {
    public AccountHelper(@NonNull ClientChooser clientChooser) {
        super(clientChooser);
    }
}
