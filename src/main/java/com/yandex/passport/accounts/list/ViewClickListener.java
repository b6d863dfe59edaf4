package com.yandex.passport.accounts.list;

import android.view.View;

/**
 * Passes the account this holder currently shows to the adapter's click callback. The account is
 * read at click time, not at bind time.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final AccountsAdapter.AccountViewHolder viewHolder;

    @Override
    public final void onClick(View view) {
        AccountsAdapter.getOnAccountClick(this.viewHolder.adapter).invoke(AccountsAdapter.AccountViewHolder.getDisplayedAccount(this.viewHolder));
    }

    public ViewClickListener(AccountsAdapter.AccountViewHolder accountViewHolder) {
        this.viewHolder = accountViewHolder;
    }
}
