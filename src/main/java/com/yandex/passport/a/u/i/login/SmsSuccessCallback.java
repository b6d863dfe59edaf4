package com.yandex.passport.a.u.i.login;

import com.yandex.passport.internal.ui.domik.LiteTrack;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * The magic link went out: the screen that waits for it is shown.
 */
public final class SmsSuccessCallback implements Function2<LiteTrack, Boolean, Unit> {
    public final DomikViewModel viewModel;

    public SmsSuccessCallback(DomikViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(LiteTrack track, Boolean isRegistration) {
        DomikViewModel.accessShowMagicLinkSent(viewModel, track, isRegistration);
        return Unit.INSTANCE;
    }
}
