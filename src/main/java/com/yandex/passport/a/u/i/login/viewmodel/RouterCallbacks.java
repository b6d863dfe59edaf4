/*
 * Two-argument success callback for the login view model: it logs authSuccess through the
 * DomikStatefulReporter it holds and then ends the flow through the DomikRouter it holds, both
 * given to the constructor rather than read from the view model.
 */
package com.yandex.passport.a.u.i.login.viewmodel;

import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.api.PassportLoginAction;
import com.yandex.passport.internal.analytics.AnalyticsEvents.DomikEvents;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.ui.domik.DomikRouter;

import kotlin.Unit;

/**
 * The session signed the account in: the success is reported and the flow ends with the account.
 */
public final class RouterCallbacks implements kotlin.jvm.functions.Function2<AuthTrack, MasterAccount, Unit> {
    public final DomikLoginViewModel viewModel;
    public final DomikStatefulReporter statefulReporter;
    public final DomikRouter domikRouter;

    public RouterCallbacks(DomikLoginViewModel viewModel, DomikStatefulReporter statefulReporter, DomikRouter domikRouter) {
        this.viewModel = viewModel;
        this.statefulReporter = statefulReporter;
        this.domikRouter = domikRouter;
    }

    @Override
    public Unit invoke(AuthTrack track, MasterAccount masterAccount) {
        statefulReporter.reportEvent(DomikEvents.authSuccess);
        // The DomikResult gets null as its second argument and PassportLoginAction.EMPTY as its
        // action, where TrackLoginSuccessCallback passes PASSWORD for the same kind of hand-off.
        domikRouter.finishAuth(track, DomikResult.create(masterAccount, null, PassportLoginAction.EMPTY));
        return Unit.INSTANCE;
    }
}
