package com.yandex.passport.a.u.i.login.viewmodel;

import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.ui.common.EventError;

import kotlin.Unit;

/**
 * Signing in with the session failed: the screen shows the error and it is reported.
 */
public final class EventCallbacks implements kotlin.jvm.functions.Function1<EventError, Unit> {
    public final DomikLoginViewModel viewModel;
    public final EventReporter eventReporter;

    public EventCallbacks(DomikLoginViewModel viewModel, EventReporter eventReporter) {
        this.viewModel = viewModel;
        this.eventReporter = eventReporter;
    }

    @Override
    public Unit invoke(EventError error) {
        viewModel.getErrorCodeEvent().postValue(error);
        eventReporter.reportEventError(error);
        return Unit.INSTANCE;
    }
}
