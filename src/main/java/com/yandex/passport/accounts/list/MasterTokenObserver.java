package com.yandex.passport.accounts.list;

import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.ui.widget.ValueObserver;

import compare.g_2;

/**
 * Ends the whole flow through the router with the result from the token step.
 */
public final class MasterTokenObserver implements ValueObserver<DomikResult> {
    public final DomikAccountSelectorFragment fragment;

    @Override
    public final void onChanged(DomikResult domikResult) {
        g_2.f(domikResult, "result");
        this.fragment.getDomikComponent().getDomikRouter().finish(domikResult);
    }

    public MasterTokenObserver(DomikAccountSelectorFragment domikAccountSelectorFragment) {
        this.fragment = domikAccountSelectorFragment;
    }
}
