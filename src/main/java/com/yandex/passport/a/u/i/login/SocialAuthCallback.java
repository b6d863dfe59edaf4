package com.yandex.passport.a.u.i.login;

import com.yandex.passport.internal.ui.domik.RegTrack;

import kotlin.Unit;

/**
 * The login is restored by phone: the SMS code is sent for the restore track.
 */
public final class SocialAuthCallback implements kotlin.jvm.functions.Function1<RegTrack, Unit> {
    public final DomikViewModel viewModel;

    public SocialAuthCallback(DomikViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(RegTrack track) {
        DomikViewModel.accessRestorePasswordSender(viewModel).startTask(track, null, false);
        return Unit.INSTANCE;
    }
}
