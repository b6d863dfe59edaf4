package com.yandex.passport.accounts.list;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.yandex.passport.account.MasterAccount;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the selector fragment's account list in step with the LiveData. Null lists are ignored.
 */
public final class AccountsListObserver implements Observer<List<MasterAccount>> {
    public final DomikAccountSelectorFragment fragment;

    @Override
    public final void onChanged(List<MasterAccount> list) {
        if (list != null) {
            Bundle arguments = this.fragment.getArguments();
            Intrinsics.checkNotNull(arguments);
            // The arguments store the new list, so a recreated fragment shows the current accounts.
            // Arguments must be present, or putAll fails.
            arguments.putAll(MasterAccount.MasterAccountArgs.listToBundle(list));
            this.fragment.setMasterAccounts(list);
            this.fragment.updateAccountList();
        }
    }

    public AccountsListObserver(DomikAccountSelectorFragment domikAccountSelectorFragment) {
        this.fragment = domikAccountSelectorFragment;
    }
}
