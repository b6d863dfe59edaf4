/*
 * Two-argument callback for restoring a password: it passes the RegTrack and the
 * PhoneConfirmationResult it receives to DomikViewModel.accessOnRestoreSent and returns Unit.
 */
package com.yandex.passport.a.u.i.login;

import com.yandex.passport.internal.network.model.PhoneConfirmationResult;
import com.yandex.passport.internal.ui.domik.RegTrack;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * The SMS code for restoring the password went out: its screen is shown.
 */
public final class RestorePasswordSuccessCallback implements Function2<RegTrack, PhoneConfirmationResult, Unit> {
    public final DomikViewModel viewModel;

    public RestorePasswordSuccessCallback(DomikViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(RegTrack track, PhoneConfirmationResult result) {
        // Typed on RegTrack, not AuthTrack, so it can only be invoked with a registration track.
        DomikViewModel.accessOnRestoreSent(viewModel, track, result);
        return Unit.INSTANCE;
    }
}
