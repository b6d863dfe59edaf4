package com.yandex.passport.accounts.list;

import android.view.View;

public final class ViewLongClickListener implements View.OnLongClickListener {
    public final AccountsAdapter.AccountViewHolder viewHolder;

    @Override
    public final boolean onLongClick(View view) {
        AccountsAdapter.getOnAccountLongClick(this.viewHolder.adapter).invoke(AccountsAdapter.AccountViewHolder.getDisplayedAccount(this.viewHolder));
        // Returning true consumes the long click, so the ordinary click listener does not also
        // fire.
        return true;
    }

    public ViewLongClickListener(AccountsAdapter.AccountViewHolder accountViewHolder) {
        this.viewHolder = accountViewHolder;
    }
}
