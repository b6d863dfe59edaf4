package com.yandex.passport.a.u.i.login;

import com.yandex.passport.internal.ui.domik.AuthTrack;

import kotlin.Unit;

/**
 * The account signs in by password: the password screen is shown.
 */
public final class CaptchaCallback implements kotlin.jvm.functions.Function1<AuthTrack, Unit> {
    public final DomikViewModel viewModel;

    public CaptchaCallback(DomikViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(AuthTrack track) {
        DomikViewModel.accessShowPasswordScreen(viewModel, track);
        return Unit.INSTANCE;
    }
}
