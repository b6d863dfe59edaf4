package com.yandex.passport.ui.relogin;

import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.ui.common.EventError;

import kotlin.Unit;

/**
 * The relogin failed: the error goes to the view model's events, which the activity shows.
 */
public final class AppModule implements kotlin.jvm.functions.Function1<EventError, Unit> {
    public final RelogViewModel viewModel;
    public final EventReporter eventReporter;

    public AppModule(RelogViewModel viewModel, EventReporter eventReporter) {
        this.viewModel = viewModel;
        this.eventReporter = eventReporter;
    }

    @Override
    public final Unit invoke(EventError error) {
        viewModel.getEvents().postValue(error);
        return Unit.INSTANCE;
    }
}
