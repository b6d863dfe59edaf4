package com.yandex.passport.a.u.i.login;

import com.yandex.passport.internal.ui.domik.RegTrack;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Restoring the password never finds the phone already confirmed: that is shown as an error.
 */
public final class RestorePasswordErrorCallback implements Function1<RegTrack, Unit> {
    public final DomikViewModel viewModel;

    public RestorePasswordErrorCallback(DomikViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(RegTrack track) {
        viewModel.getErrorCodeEvent().postValue(DomikViewModel.accessErrors(viewModel).exceptionToErrorCode(
                new RuntimeException("onPhoneConfirmed in restore password")));
        return Unit.INSTANCE;
    }
}
