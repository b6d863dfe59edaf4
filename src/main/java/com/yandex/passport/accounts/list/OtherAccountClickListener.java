/*
 * Click handler that starts the add-account flow in the selector fragment. The clicked view is not
 * read, and the fragment decides what follows.
 */
package com.yandex.passport.accounts.list;

import android.view.View;

public final class OtherAccountClickListener implements View.OnClickListener {
    public final DomikAccountSelectorFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.startAddAccount();
    }

    public OtherAccountClickListener(DomikAccountSelectorFragment domikAccountSelectorFragment) {
        this.fragment = domikAccountSelectorFragment;
    }
}
