/*
 * One-argument callback that starts authorization for the given AuthTrack through the view model's
 * public startTrackAuth, where its sibling callbacks go through static access methods.
 */
package com.yandex.passport.a.u.i.login;

import com.yandex.passport.internal.ui.domik.AuthTrack;

import kotlin.Unit;

/**
 * The login may register as a lite account.
 */
public final class RegistrationCallback implements kotlin.jvm.functions.Function1<AuthTrack, Unit> {
    public final DomikViewModel viewModel;

    public RegistrationCallback(DomikViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(AuthTrack track) {
        viewModel.startTrackAuth(track);
        return Unit.INSTANCE;
    }
}
