/*
 * Two-argument callback that hands the LiteTrack and the Throwable from a failed send to
 * DomikViewModel.accessShowMagicLinkError; the throwable is not handled here.
 */
package com.yandex.passport.a.u.i.login;

import com.yandex.passport.internal.ui.domik.LiteTrack;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Sending the magic link failed: the error is shown.
 */
public final class SmsErrorCallback implements Function2<LiteTrack, Throwable, Unit> {
    public final DomikViewModel viewModel;

    public SmsErrorCallback(DomikViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(LiteTrack track, Throwable e) {
        DomikViewModel.accessShowMagicLinkError(viewModel, track, e);
        return Unit.INSTANCE;
    }
}
