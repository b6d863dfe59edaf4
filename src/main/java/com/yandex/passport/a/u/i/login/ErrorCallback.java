/*
 * Function2 adapter that forwards a track and its EventError to
 * DomikViewModel.accessShowTrackError, so the view model can be handed out as a plain Kotlin
 * callback.
 */
package com.yandex.passport.a.u.i.login;

import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.ui.common.EventError;

import kotlin.Unit;

/**
 * Authorization ended with an error: it is shown.
 */
public final class ErrorCallback implements kotlin.jvm.functions.Function2<AuthTrack, EventError, Unit> {
    public final DomikViewModel viewModel;

    public ErrorCallback(DomikViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(AuthTrack track, EventError error) {
        DomikViewModel.accessShowTrackError(viewModel, track, error);
        // Kotlin's Function2 needs a return value, and Unit.INSTANCE stands for no result.
        return Unit.INSTANCE;
    }
}
