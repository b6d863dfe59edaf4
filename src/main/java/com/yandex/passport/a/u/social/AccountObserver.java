package com.yandex.passport.a.u.social;

import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.ui.widget.ValueObserver;

/**
 * Passes every account value to AppModule.handleAccount, with the module given at construction.
 */
public final class AccountObserver<T> implements ValueObserver<MasterAccount>
{
    public final AppModule module;

    @Override
    public final void onChanged(MasterAccount it) {
        AppModule.handleAccount(this.module, it);
    }

    public AccountObserver(AppModule $receiver) {
        this.module = $receiver;
    }
}
