package com.yandex.passport.a.u.i.login;

import com.yandex.passport.internal.ui.domik.AuthTrack;

import kotlin.Unit;

/**
 * The account may sign in by an SMS code: the code is sent.
 */
public final class PasswordRequiredCallback implements kotlin.jvm.functions.Function1<AuthTrack, Unit> {
    public final DomikViewModel viewModel;

    public PasswordRequiredCallback(DomikViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(AuthTrack track) {
        DomikViewModel.accessMagicLinkSender(viewModel).startTask(track, null, true);
        return Unit.INSTANCE;
    }
}
