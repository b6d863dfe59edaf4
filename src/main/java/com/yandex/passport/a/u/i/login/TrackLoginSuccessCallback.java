/*
 * Two-argument success callback: it records authSuccess on the view model's stateful reporter,
 * then has the DomikRouter finish the flow with a DomikResult built from the signed-in account.
 */
package com.yandex.passport.a.u.i.login;

import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.api.PassportLoginAction;
import com.yandex.passport.internal.analytics.AnalyticsEvents.DomikEvents;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.DomikResult;

import kotlin.Unit;

/**
 * The session the web page left signed the account in: the flow ends with it.
 */
public final class TrackLoginSuccessCallback implements kotlin.jvm.functions.Function2<AuthTrack, MasterAccount, Unit> {
    public final DomikViewModel viewModel;

    public TrackLoginSuccessCallback(DomikViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(AuthTrack track, MasterAccount masterAccount) {
        viewModel.getStatefulReporter().reportEvent(DomikEvents.authSuccess);
        // The result gets null as its second argument and PassportLoginAction.PASSWORD as its
        // action; the event is reported first, before the router takes over.
        DomikViewModel.accessDomikRouter(viewModel).finishAuth(track, DomikResult.create(masterAccount, null, PassportLoginAction.PASSWORD));
        return Unit.INSTANCE;
    }
}
