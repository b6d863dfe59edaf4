package com.yandex.passport.suspicious.enter;

import com.yandex.passport.ui.common.EventError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The password change page could not be prepared: progress ends and the error goes to the events
 * the screen shows.
 */
public final class ChangePasswordErrorHandler implements Function1<EventError, Unit> {
    public final SuspiciousEnterViewModel viewModel;

    public ChangePasswordErrorHandler(SuspiciousEnterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(EventError error) {
        viewModel.getLoading().postValue(Boolean.FALSE);
        viewModel.getEvents().postValue(error);
        return Unit.INSTANCE;
    }
}
