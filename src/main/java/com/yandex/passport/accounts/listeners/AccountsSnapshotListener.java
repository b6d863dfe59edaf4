/*
 * Adapts the accounts filter task's callback to a three-argument function. Each filtered result
 * (snapshot, relevant accounts, login properties) is checked for nulls and then passed straight to
 * the stored function.
 */
package com.yandex.passport.accounts.listeners;

import util.Checks;

import androidx.annotation.NonNull;

import com.yandex.passport.account.AccountsSnapshot;
import com.yandex.passport.account.LoginProperties;
import com.yandex.passport.auth.flow.AccountsFilterTask;

import java.util.List;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

public final class AccountsSnapshotListener implements AccountsFilterTask.FilterCallback {
    public final Function3 callback;

    public AccountsSnapshotListener(Function3 callback) {
        this.callback = callback;
    }

    @Override
    public final void onAccountsFiltered(@NonNull AccountsSnapshot accountsSnapshot, @NonNull List list, @NonNull LoginProperties loginProperties) {
        Checks.checkParametersNotNull(accountsSnapshot, "accountsSnapshot", list, "relevantAccounts", loginProperties, "loginProperties");
        // The function's return value is otherwise discarded, but the check throws if it is null,
        // so the function must return a non-null value.
        Intrinsics.checkNotNullExpressionValue(this.callback.invoke(accountsSnapshot, list, loginProperties), "invoke(...)");
    }
}
