/*
 * Handles the result of a social registration started from the plain registration screen. On
 * success it logs the registration success event and then hands the track and result to the main
 * Domik router's resumeTrack. On failure it maps the exception through the owning view model's
 * errors and posts the resulting code to that view model's error-code event.
 */
package com.yandex.passport.internal.ui.domik.routing.reg;

import com.yandex.passport.internal.analytics.AnalyticsEvents.RegEvent;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.auth.flow.SocialRegistrationViewModel;
import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.routing.DomikTrack;

public final class RegTrackCallback implements SocialRegistrationViewModel.SocialRegistrationCallback {
    public final DomikStatefulReporter reporter;
    public final DomikRouter router;
    public final RegViewModel viewModel;

    /**
     * Only stores the view model reference; the view model's errors are read when onError runs.
     */
    public RegTrackCallback(RegViewModel viewModel, DomikStatefulReporter statefulReporter, DomikRouter router) {
        this.viewModel = viewModel;
        this.reporter = statefulReporter;
        this.router = router;
    }

    @Override
    public void onSuccess(DomikTrack regTrack, DomikResult domikResult) {
        this.reporter.reportEvent(RegEvent.regSuccess);
        this.router.resumeTrack(regTrack, domikResult);
    }

    @Override
    public void onError(Exception e) {
        this.viewModel.getErrorCodeEvent().postValue(RegViewModel.errorsOf(this.viewModel).from(e));
    }
}
