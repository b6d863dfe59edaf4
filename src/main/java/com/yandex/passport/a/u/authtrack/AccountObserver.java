/*
 * Forwards each account value from an observed live data to the owning SendAuthToTrackActivity.
 * The relogin flag, fixed at construction, chooses between the activity's relogin handler and its
 * normal account handler.
 */
package com.yandex.passport.a.u.authtrack;

import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.ui.widget.ValueObserver;
import com.yandex.passport.internal.ui.authwithtrack.SendAuthToTrackActivity;

public final class AccountObserver<T> implements ValueObserver<MasterAccount> {
    public final SendAuthToTrackActivity activity;
    public final boolean relogin;

    @Override
    public final void onChanged(MasterAccount it) {
        // The same observer class serves both subscriptions; only this flag tells them apart.
        if (this.relogin) {
            SendAuthToTrackActivity.onReloginAccountReceived(this.activity, it);
        } else {
            SendAuthToTrackActivity.onAccountReceived(this.activity, it);
        }

    }

    public AccountObserver(SendAuthToTrackActivity activity, boolean relogin) {
        this.activity = activity;
        this.relogin = relogin;
    }
}
