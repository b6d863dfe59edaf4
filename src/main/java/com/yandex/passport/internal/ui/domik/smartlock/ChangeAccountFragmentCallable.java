/*
 * Creates an account selection fragment whose arguments carry whether account changing is allowed.
 * Each call returns a new fragment with its own bundle.
 */
package com.yandex.passport.internal.ui.domik.smartlock;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class ChangeAccountFragmentCallable<V> implements Callable<AccountSelectionFragment> {
    public final boolean isAccountChangingAllowed;

    public ChangeAccountFragmentCallable(boolean isAccountChangingAllowed) {
        this.isAccountChangingAllowed = isAccountChangingAllowed;
    }

    @Override
    public final AccountSelectionFragment call() {
        AccountSelectionFragment fragment = new AccountSelectionFragment();
        Bundle bundle = new Bundle();
        // The flag is kept in the arguments bundle, which the framework restores when the fragment
        // is re-created.
        bundle.putBoolean("isAccountChangingAllowed", this.isAccountChangingAllowed);
        fragment.setArguments(bundle);
        return fragment;
    }
}
