/*
 * Click handler that tells the account selector fragment to send its accounts. The clicked view is
 * not read, so one instance can serve several views.
 */
package com.yandex.passport.accounts.list;

import android.view.View;

public final class SendAccountsListener implements View.OnClickListener {
    public final AccountSelectorFragment fragment;

    @Override
    public final void onClick(View view) {
        AccountSelectorFragment.sendAccounts(this.fragment);
    }

    public SendAccountsListener(AccountSelectorFragment accountSelectorFragment) {
        this.fragment = accountSelectorFragment;
    }
}
