/*
 * Reacts to a newly authorized MasterAccount by reporting an auth success and a relogin for its
 * uid through the activity's event reporter. It then hands the uid to the activity's
 * access$onReloginSuccess, after both reports have been made.
 */
package com.yandex.passport.ui.relogin;

import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.ui.widget.ValueObserver;

public final class AccountChangedObserver<T> implements ValueObserver<MasterAccount> {
    public final RelogActivity activity;

    public AccountChangedObserver(RelogActivity relogActivity) {
        this.activity = relogActivity;
    }

    @Override
    public final void onChanged(MasterAccount masterAccount) {
        RelogActivity.access$getEventReporter$p(this.activity).reportAuthSuccess(masterAccount, false);
        RelogActivity.access$getEventReporter$p(this.activity).reportRelogin(masterAccount.getUid());
        RelogActivity.access$onReloginSuccess(this.activity, masterAccount.getUid());
    }
}
