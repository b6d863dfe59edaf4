/*
 * Handles a successful track login. It reports success with the activity's track id, then checks
 * whether the account suits the activity's login properties and experiments schema. A suitable
 * account finishes the activity with that account, and any other account starts a relogin for its
 * uid.
 */
package com.yandex.passport.ui.authbytrack;

import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.internal.ui.domik.routing.DomikFlowUtils;
import com.yandex.passport.ui.widget.ValueObserver;
import com.yandex.passport.internal.ui.authbytrack.AuthByTrackActivity;

public final class AuthByTrackAuthorizedObserver<T> implements ValueObserver<MasterAccount> {
    public final AuthByTrackActivity activity;

    public AuthByTrackAuthorizedObserver(AuthByTrackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(MasterAccount masterAccount) {
        // Success is reported before the suitability check, so it is recorded even when a relogin
        // follows.
        AuthByTrackActivity.getEventReporter(this.activity).reportAuthSuccess(AuthByTrackActivity.getTrackId(this.activity));
        if (DomikFlowUtils.isAccountSuitable(AuthByTrackActivity.getLoginProperties(this.activity), AuthByTrackActivity.getExperimentsSchema(this.activity), masterAccount)) {
            AuthByTrackActivity.finishWithAccount(this.activity, masterAccount);
        } else {
            AuthByTrackActivity.startRelogin(this.activity, masterAccount.getUid());
        }
    }
}
