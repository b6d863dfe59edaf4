/*
 * Adapts a SocialAuthFragment into a ValueObserver of accounts, so the fragment can subscribe to
 * account values through a named class. The fragment is held in a final field for the observer's
 * whole life.
 */
package com.yandex.passport.a.u.social;

import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.internal.ui.social.SocialAuthFragment;
import com.yandex.passport.ui.widget.ValueObserver;

/**
 * Passes every account value to SocialAuthFragment.handleAccount, with the module given at construction.
 */
public final class AccountObserver<T> implements ValueObserver<MasterAccount>
{
    public final SocialAuthFragment module;

    @Override
    public final void onChanged(MasterAccount it) {
        SocialAuthFragment.handleAccount(this.module, it);
    }

    public AccountObserver(SocialAuthFragment $receiver) {
        this.module = $receiver;
    }
}
