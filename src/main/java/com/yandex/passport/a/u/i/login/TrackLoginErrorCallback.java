/*
 * One-argument error callback: it posts the EventError to the view model's error event and then
 * passes the same error to the EventReporter.
 */
package com.yandex.passport.a.u.i.login;

import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.ui.common.EventError;

import kotlin.Unit;

/**
 * Signing in with the session failed: the error is shown and reported.
 */
public final class TrackLoginErrorCallback implements kotlin.jvm.functions.Function1<EventError, Unit> {
    public final DomikViewModel viewModel;
    public final EventReporter reporter;

    public TrackLoginErrorCallback(DomikViewModel viewModel, EventReporter reporter) {
        this.viewModel = viewModel;
        this.reporter = reporter;
    }

    @Override
    public Unit invoke(EventError error) {
        // LiveData.postValue may be called off the main thread, and observers receive the error on
        // the main thread.
        viewModel.getErrorCodeEvent().postValue(error);
        reporter.reportEventError(error);
        return Unit.INSTANCE;
    }
}
