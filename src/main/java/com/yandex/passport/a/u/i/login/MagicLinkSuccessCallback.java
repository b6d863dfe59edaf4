/*
 * Two-argument callback that forwards the AuthTrack and the PhoneConfirmationResult to
 * DomikViewModel.accessOnSmsSentSuccess, unchanged and in that order.
 */
package com.yandex.passport.a.u.i.login;

import com.yandex.passport.internal.network.model.PhoneConfirmationResult;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * The SMS code went out for the track: its screen is shown.
 */
public final class MagicLinkSuccessCallback implements Function2<AuthTrack, PhoneConfirmationResult, Unit> {
    public final DomikViewModel viewModel;

    public MagicLinkSuccessCallback(DomikViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(AuthTrack track, PhoneConfirmationResult result) {
        // Neither argument is checked or altered before the hand-off.
        DomikViewModel.accessOnSmsSentSuccess(viewModel, track, result);
        return Unit.INSTANCE;
    }
}
