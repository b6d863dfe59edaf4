/*
 * Relays loading-state changes to the account selector fragment.
 */
package com.yandex.passport.accounts.list;

import com.yandex.passport.ui.widget.ValueObserver;

public final class BooleanObserver<T> implements ValueObserver {
    public final AccountSelectorFragment fragment;

    public final void setLoading(boolean z) {
        AccountSelectorFragment.dispatchLoading(this.fragment, z);
    }

    @Override
    public void onChanged(Object obj) {
        setLoading(((Boolean) obj).booleanValue());
    }

    public BooleanObserver(AccountSelectorFragment accountSelectorFragment) {
        this.fragment = accountSelectorFragment;
    }
}
