package com.yandex.passport.suspicious.enter;

import com.yandex.passport.ui.common.EventError;

import kotlin.Unit;

/**
 * The cookie login failed: progress ends and the error goes to the events the screen shows.
 */
public final class CookieErrorHandler implements kotlin.jvm.functions.Function1<EventError, Unit> {
    public final SuspiciousEnterViewModel viewModel;

    public CookieErrorHandler(SuspiciousEnterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(EventError error) {
        viewModel.getLoading().postValue(Boolean.FALSE);
        viewModel.getEvents().postValue(error);
        return Unit.INSTANCE;
    }
}
