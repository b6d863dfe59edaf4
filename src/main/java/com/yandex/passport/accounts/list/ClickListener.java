/*
 * Click handler that makes the account selector fragment send its accounts. The clicked view is
 * not read, so several views can share one instance.
 */
package com.yandex.passport.accounts.list;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    public final AccountSelectorFragment fragment;

    @Override
    public final void onClick(View view) {
        AccountSelectorFragment.sendAccounts(this.fragment);
    }

    public ClickListener(AccountSelectorFragment accountSelectorFragment) {
        this.fragment = accountSelectorFragment;
    }
}
