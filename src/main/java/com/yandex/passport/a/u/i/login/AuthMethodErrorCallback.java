package com.yandex.passport.a.u.i.login;

import com.yandex.passport.internal.ui.domik.AuthTrack;

import kotlin.Unit;

/**
 * No account has the login: the track goes to the screen, which offers registration.
 */
public final class AuthMethodErrorCallback implements kotlin.jvm.functions.Function1<AuthTrack, Unit> {
    public final DomikViewModel viewModel;

    public AuthMethodErrorCallback(DomikViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(AuthTrack track) {
        DomikViewModel.accessPostTrack(viewModel, track);
        return Unit.INSTANCE;
    }
}
