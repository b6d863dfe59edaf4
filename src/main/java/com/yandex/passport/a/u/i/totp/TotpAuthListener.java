/*
 * Turns the outcome of a one-time-password login into reporting and navigation. On success it
 * records an auth-success event and gives the track and result to the router to finish
 * authentication. On failure it posts the error to the owning TOTP view model and then forwards it
 * to the event reporter.
 */
package com.yandex.passport.a.u.i.totp;

import androidx.annotation.NonNull;

import com.yandex.passport.internal.analytics.AnalyticsEvents.AuthEvent;
import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.auth.flow.TotpAuthViewModel;
import com.yandex.passport.ui.common.EventError;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;

public class TotpAuthListener implements TotpAuthViewModel.TotpAuthCallback {
    public final DomikStatefulReporter statefulReporter;
    public final DomikRouter domikRouter;
    public final EventReporter errorReporter;
    public final TotpViewModel viewModel;

    public TotpAuthListener(TotpViewModel totpViewModel, DomikStatefulReporter domikStatefulReporter, DomikRouter domikRouter2, EventReporter eventReporter) {
        viewModel = totpViewModel;
        statefulReporter = domikStatefulReporter;
        domikRouter = domikRouter2;
        errorReporter = eventReporter;
    }

    @Override
    public void onSuccess(@NonNull AuthTrack authTrack, @NonNull DomikResult domikResult) {
        statefulReporter.reportEvent(AuthEvent.authSuccess);
        domikRouter.finishAuth(authTrack, domikResult);
    }

    @Override
    public void onError(@NonNull AuthTrack authTrack, @NonNull EventError eventError) {
        // The error reaches the view model's error event before it is sent to the error reporter.
        viewModel.getErrorCodeEvent().postValue(eventError);
        errorReporter.reportEventError(eventError);
    }
}
