/*
 * Selects the first account in the fragment's list when clicked.
 */
package com.yandex.passport.accounts.list;

import android.view.View;

import com.yandex.passport.account.MasterAccount;

public final class FirstAccountClickListener implements View.OnClickListener {
    public final AccountSelectorFragment fragment;

    @Override
    public final void onClick(View view) {
        AccountSelectorFragment accountSelectorFragment = this.fragment;
        // The list is read at click time and must hold at least one account. An empty list throws
        // IndexOutOfBoundsException from get(0).
        AccountSelectorFragment.dispatchAccountSelected(accountSelectorFragment, (MasterAccount) AccountSelectorFragment.getMasterAccounts(accountSelectorFragment).get(0));
    }

    public FirstAccountClickListener(AccountSelectorFragment accountSelectorFragment) {
        this.fragment = accountSelectorFragment;
    }
}
