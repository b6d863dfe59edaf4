/*
 * Forwards a chosen master account, together with the fragment's account list, to the fragment's
 * interaction listener. The list is read from the fragment at each change, not at construction, so
 * the listener gets the current list.
 */
package com.yandex.passport.accounts.list;

import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.ui.widget.ValueObserver;

import kotlin.jvm.internal.Intrinsics;

public final class AccountSelectedObserver<T> implements ValueObserver<MasterAccount> {
    public final AccountSelectorFragment fragment;

    @Override
    public final void onChanged(MasterAccount masterAccount) {
        Intrinsics.checkNotNullParameter(masterAccount, "masterAccount");
        AccountSelectorFragment.getInteraction(this.fragment).onAccountSelected(AccountSelectorFragment.getMasterAccounts(this.fragment), masterAccount);
    }

    public AccountSelectedObserver(AccountSelectorFragment accountSelectorFragment) {
        this.fragment = accountSelectorFragment;
    }
}
