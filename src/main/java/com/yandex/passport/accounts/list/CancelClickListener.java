package com.yandex.passport.accounts.list;

import android.view.View;

/**
 * A click on the sheet's root, outside its buttons and list, cancels the sheet (and so closes the
 * hosting activity).
 */
public final class CancelClickListener implements View.OnClickListener {
    public final AccountSelectorFragment fragment;

    public CancelClickListener(AccountSelectorFragment accountSelectorFragment) {
        this.fragment = accountSelectorFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.requireDialog().cancel();
    }
}
