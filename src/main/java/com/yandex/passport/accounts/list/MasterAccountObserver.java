package com.yandex.passport.accounts.list;

import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.ui.widget.ValueObserver;

import compare.g_2;

/**
 * Runs when a stored token is rejected. It restarts auth for that account through the router,
 * using the flag values fixed here.
 */
public final class MasterAccountObserver<T> implements ValueObserver<MasterAccount> {
    public final DomikAccountSelectorFragment fragment;

    @Override
    public final void onChanged(MasterAccount masterAccount) {
        g_2.f(masterAccount, "masterAccount");
        DomikRouter.startAuthForAccount$default(this.fragment.getDomikActivity().getRouter(), masterAccount, false, true, true, false, 16, null);
    }

    public MasterAccountObserver(DomikAccountSelectorFragment domikAccountSelectorFragment) {
        this.fragment = domikAccountSelectorFragment;
    }
}
