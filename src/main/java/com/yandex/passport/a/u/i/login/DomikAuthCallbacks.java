package com.yandex.passport.a.u.i.login;

import com.yandex.passport.internal.analytics.AnalyticsEvents.DomikEvents;
import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.auth.flow.PasswordAuthViewModel;
import com.yandex.passport.ui.common.EventError;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.DomikResult;

/**
 * Routes password-auth outcomes from PasswordAuthViewModel into DomikViewModel and its router.
 */
public final class DomikAuthCallbacks implements PasswordAuthViewModel.PasswordAuthCallback {
    public final EventReporter reporter;
    public final DomikViewModel viewModel;

    public DomikAuthCallbacks(DomikViewModel domikViewModel, EventReporter eventReporter) {
        this.viewModel = domikViewModel;
        this.reporter = eventReporter;
    }

    @Override
    public void onSuccess(AuthTrack authTrack, DomikResult domikResult) {
        this.viewModel.getStatefulReporter().reportEvent(DomikEvents.authSuccess);
        DomikViewModel.getDomikRouter(this.viewModel).finishAuth(authTrack, domikResult);
    }

    @Override
    public void onRetry(AuthTrack authTrack, String str, boolean z) {
        this.viewModel.showCaptcha(authTrack, str, z);
    }

    @Override
    public void onNeedLogin(AuthTrack authTrack) {
        // Reports that TOTP is required, then sends the same track back through authorize.
        this.viewModel.getStatefulReporter().reportEvent(DomikEvents.totpRequired);
        this.viewModel.getAuthRouter().authorize(authTrack);
    }

    @Override
    public void onError(AuthTrack authTrack, EventError eventError) {
        String errorCode = eventError.getErrorCode();
        // Fatal or known codes go to the general error stream. Any other code is shown as a
        // password error on the track.
        if (DomikViewModel.getErrors(this.viewModel).isFatal(errorCode) || DomikViewModel.getErrors(this.viewModel).isKnown(errorCode)) {
            this.viewModel.getErrorCodeEvent().postValue(eventError);
        } else {
            this.viewModel.showPasswordError(authTrack, eventError);
        }
        // Every error is reported, whichever way it was routed.
        this.reporter.reportEventError(eventError);
    }
}
