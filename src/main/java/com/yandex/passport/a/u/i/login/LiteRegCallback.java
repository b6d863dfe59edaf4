/*
 * One-argument callback that passes the AuthTrack it is given straight to
 * DomikViewModel.accessRouteLoginSuccess and returns Unit; it keeps no state beyond the view model
 * it was built with.
 */
package com.yandex.passport.a.u.i.login;

import com.yandex.passport.internal.ui.domik.AuthTrack;

import kotlin.Unit;

/**
 * The account signs in through a social network.
 */
public final class LiteRegCallback implements kotlin.jvm.functions.Function1<AuthTrack, Unit> {
    public final DomikViewModel viewModel;

    public LiteRegCallback(DomikViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(AuthTrack track) {
        DomikViewModel.accessRouteLoginSuccess(viewModel, track);
        return Unit.INSTANCE;
    }
}
