/*
 * Passes each login result to the account selector's interaction listener through onResult. A null
 * result fails the Kotlin non-null check before the listener is reached.
 */
package com.yandex.passport.accounts.list;

import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.ui.widget.ValueObserver;

import kotlin.jvm.internal.Intrinsics;

public final class AuthResultObserver<T> implements ValueObserver<DomikResult> {
    public final AccountSelectorFragment fragment;

    @Override
    public final void onChanged(DomikResult domikResult) {
        Intrinsics.checkNotNullParameter(domikResult, "result");
        AccountSelectorFragment.getInteraction(this.fragment).onResult(domikResult);
    }

    public AuthResultObserver(AccountSelectorFragment accountSelectorFragment) {
        this.fragment = accountSelectorFragment;
    }
}
