/*
 * Receives the results of a social registration run with entered credentials. onSuccess logs the
 * credentials-screen success event and then passes the track and result to the SocialRegRouter's
 * finishWithResult. onError maps the exception through the owning view model's errors and posts
 * the code to its error-code event. The three fields are set once in the constructor and are
 * shared by both methods.
 */
package com.yandex.passport.internal.ui.domik.routing.socialcredentials;

import androidx.annotation.NonNull;

import com.yandex.passport.internal.analytics.AnalyticsEvents.SocialRegCredentialsEvent;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.auth.flow.SocialRegistrationViewModel;
import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.ui.domik.routing.DomikTrack;
import com.yandex.passport.internal.ui.domik.routing.SocialRegRouter;

public class SocialRegCredentialsCallback implements SocialRegistrationViewModel.SocialRegistrationCallback {
    public final DomikStatefulReporter reporter;
    public final SocialRegRouter router;
    public final SocialRegCredentialsViewModel viewModel;

    public SocialRegCredentialsCallback(SocialRegCredentialsViewModel viewModel, DomikStatefulReporter statefulReporter, SocialRegRouter router) {
        this.viewModel = viewModel;
        this.reporter = statefulReporter;
        this.router = router;
    }

    @Override
    public void onSuccess(@NonNull DomikTrack regTrack, @NonNull DomikResult domikResult) {
        this.reporter.reportEvent(SocialRegCredentialsEvent.regSuccess);
        this.router.finishWithResult(regTrack, domikResult);
    }

    @Override
    public void onError(@NonNull Exception e) {
        this.viewModel.getErrorCodeEvent().postValue(SocialRegCredentialsViewModel.errorsOf(this.viewModel).from(e));
    }
}
