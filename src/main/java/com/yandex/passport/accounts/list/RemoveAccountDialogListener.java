/*
 * Dialog handler that asks the selector fragment's view model to remove the account captured at
 * construction. The view model is fetched on click, and the button index is not read, so any
 * button it is attached to removes the account.
 */
package com.yandex.passport.accounts.list;

import android.content.DialogInterface;

import com.yandex.passport.account.MasterAccount;

public final class RemoveAccountDialogListener implements DialogInterface.OnClickListener {
    public final AccountSelectorFragment fragment;
    public final MasterAccount masterAccount;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AccountSelectorFragment.getViewModel(this.fragment).removeAccount(this.masterAccount);
    }

    public RemoveAccountDialogListener(AccountSelectorFragment accountSelectorFragment, MasterAccount masterAccount) {
        this.fragment = accountSelectorFragment;
        this.masterAccount = masterAccount;
    }
}
