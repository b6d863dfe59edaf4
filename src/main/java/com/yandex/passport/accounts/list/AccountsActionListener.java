/*
 * Callbacks a host implements to receive account-picker outcomes: a selection together with the
 * full list, a loaded list, a request to add an account, or a login result.
 */
package com.yandex.passport.accounts.list;

import androidx.annotation.NonNull;

import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.internal.ui.domik.DomikResult;

import java.util.List;

public interface AccountsActionListener {
    void onAccountSelected(@NonNull List<MasterAccount> list, @NonNull MasterAccount masterAccount);

    void onAccountsLoaded(@NonNull List<MasterAccount> list);

    void onAddAccount();

    void onResult(@NonNull DomikResult domikResult);
}
