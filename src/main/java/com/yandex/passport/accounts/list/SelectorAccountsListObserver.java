/*
 * Keeps the account selector in step with the view model's list. Each non-null list is written
 * into the fragment arguments, then set on the fragment, and then the views are refreshed.
 */
package com.yandex.passport.accounts.list;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.yandex.passport.account.MasterAccount;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SelectorAccountsListObserver<T> implements Observer<List<MasterAccount>> {
    public final AccountSelectorFragment fragment;

    @Override
    public final void onChanged(List<MasterAccount> list) {
        // A null list is skipped, which leaves the old list, arguments and views as they were.
        if (list != null) {
            Bundle arguments = this.fragment.getArguments();
            Intrinsics.checkNotNull(arguments);
            // The arguments store the new list, so a recreated selector shows it.
            // Arguments must be present.
            arguments.putAll(MasterAccount.MasterAccountArgs.listToBundle(list));
            AccountSelectorFragment.setMasterAccounts(this.fragment, list);
            // Runs after setMasterAccounts so that the refreshed views read the new list.
            AccountSelectorFragment.refreshViews(this.fragment);
        }
    }

    public SelectorAccountsListObserver(AccountSelectorFragment accountSelectorFragment) {
        this.fragment = accountSelectorFragment;
    }
}
