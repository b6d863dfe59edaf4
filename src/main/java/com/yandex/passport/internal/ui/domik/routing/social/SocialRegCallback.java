/*
 * Handles the result of the social registration step. On success it logs the social registration
 * success event and passes the track and result to the SocialRegRouter's finishWithResult, where
 * the plain registration callback instead resumes the track on the main router. On failure it maps
 * the exception through the owning view model's errors and posts the code to its error-code event.
 */
package com.yandex.passport.internal.ui.domik.routing.social;

import com.yandex.passport.internal.analytics.AnalyticsEvents.SocialRegEvent;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.auth.flow.SocialRegistrationViewModel;
import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.ui.domik.routing.DomikTrack;
import com.yandex.passport.internal.ui.domik.routing.SocialRegRouter;

public final class SocialRegCallback implements SocialRegistrationViewModel.SocialRegistrationCallback {
    public final DomikStatefulReporter reporter;
    public final SocialRegRouter router;
    public final SocialRegViewModel viewModel;

    public SocialRegCallback(SocialRegViewModel viewModel, DomikStatefulReporter statefulReporter, SocialRegRouter router) {
        this.viewModel = viewModel;
        this.reporter = statefulReporter;
        this.router = router;
    }

    @Override
    public void onSuccess(DomikTrack regTrack, DomikResult domikResult) {
        this.reporter.reportEvent(SocialRegEvent.regSuccess);
        this.router.finishWithResult(regTrack, domikResult);
    }

    @Override
    public void onError(Exception e) {
        this.viewModel.getErrorCodeEvent().postValue(SocialRegViewModel.errorsOf(this.viewModel).from(e));
    }
}
