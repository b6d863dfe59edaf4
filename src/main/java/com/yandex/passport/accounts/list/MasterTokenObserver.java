/*
 * Ends the login flow by passing each result it receives to the router's finish. The router is
 * fetched from the fragment on every change, and a null result fails the non-null check first.
 */
package com.yandex.passport.accounts.list;

import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.ui.widget.ValueObserver;

import kotlin.jvm.internal.Intrinsics;

public final class MasterTokenObserver implements ValueObserver<DomikResult> {
    public final DomikAccountSelectorFragment fragment;

    @Override
    public final void onChanged(DomikResult domikResult) {
        Intrinsics.checkNotNullParameter(domikResult, "result");
        this.fragment.getDomikComponent().getDomikRouter().finish(domikResult);
    }

    public MasterTokenObserver(DomikAccountSelectorFragment domikAccountSelectorFragment) {
        this.fragment = domikAccountSelectorFragment;
    }
}
