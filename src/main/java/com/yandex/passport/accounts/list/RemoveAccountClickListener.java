/*
 * Dialog button handler that removes one account, fixed at construction, through the fragment's
 * view model. The dialog and the button index are not read, so whichever button it is attached to
 * removes the account.
 */
package com.yandex.passport.accounts.list;

import android.content.DialogInterface;

import com.yandex.passport.account.MasterAccount;

public final class RemoveAccountClickListener implements DialogInterface.OnClickListener {
    public final DomikAccountSelectorFragment fragment;
    public final MasterAccount masterAccount;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.fragment.viewModel.removeAccount(this.masterAccount);
    }

    public RemoveAccountClickListener(DomikAccountSelectorFragment domikAccountSelectorFragment, MasterAccount masterAccount) {
        this.fragment = domikAccountSelectorFragment;
        this.masterAccount = masterAccount;
    }
}
