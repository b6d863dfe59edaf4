/*
 * Adapts a three-argument Kotlin function to the filter task's callback interface. Each
 * onAccountsFiltered call forwards the snapshot, the relevant account list and the login
 * properties, in that order. The raw Function3 type means the argument types are not checked at
 * compile time.
 */
package com.yandex.passport.ui.domik.login.observers;

import androidx.annotation.NonNull;

import com.yandex.passport.account.AccountsSnapshot;
import com.yandex.passport.account.LoginProperties;
import com.yandex.passport.auth.flow.AccountsFilterTask;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class AccountsSelectorCallback implements AccountsFilterTask.FilterCallback {
    public final Function3 accountsHandler;

    public AccountsSelectorCallback(Function3 accountsHandler) {
        this.accountsHandler = accountsHandler;
    }

    @Override
    public final void onAccountsFiltered(@NonNull AccountsSnapshot accountsSnapshot, @NonNull List relevantAccounts, @NonNull LoginProperties loginProperties) {
        this.accountsHandler.invoke(accountsSnapshot, relevantAccounts, loginProperties);
    }
}
