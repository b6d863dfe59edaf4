package com.yandex.passport.a.u.i.login;

import com.yandex.passport.internal.ui.domik.AuthTrack;

import kotlin.Unit;

/**
 * The track holds what signing in by password needs: it signs in at once.
 */
public final class PasswordErrorCallback implements kotlin.jvm.functions.Function1<AuthTrack, Unit> {
    public final DomikViewModel viewModel;

    public PasswordErrorCallback(DomikViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(AuthTrack track) {
        DomikViewModel.accessPasswordlessSender(viewModel).authorize(track);
        return Unit.INSTANCE;
    }
}
