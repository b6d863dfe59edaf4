/*
 * Reacts to a master account by asking the fragment's router to start authentication for it, with
 * the four flags fixed as shown. The component and router are looked up on each change rather than
 * cached.
 */
package com.yandex.passport.accounts.list;

import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.ui.widget.ValueObserver;

import kotlin.jvm.internal.Intrinsics;

public final class MasterAccountObserver implements ValueObserver<MasterAccount> {
    public final DomikAccountSelectorFragment fragment;

    @Override
    public final void onChanged(MasterAccount masterAccount) {
        Intrinsics.checkNotNullParameter(masterAccount, "masterAccount");
        this.fragment.getDomikComponent().getDomikRouter().startAuthForAccount(masterAccount, false, true, true, true);
    }

    public MasterAccountObserver(DomikAccountSelectorFragment domikAccountSelectorFragment) {
        this.fragment = domikAccountSelectorFragment;
    }
}
