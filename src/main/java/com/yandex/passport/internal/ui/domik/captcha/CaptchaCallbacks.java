/*
 * Turns each outcome of a password sign-in attempt into a reaction on the captcha screen. Success
 * is reported and handed to the domik router to finish, a renewed captcha challenge is pushed into
 * the captcha view model's LiveData, a second-factor request is reported and routed to the TOTP
 * step, and errors are posted to the screen and reported. The view model creates this object with
 * itself as the target, so these callbacks work only through LiveData and routers and never touch
 * views.
 */
package com.yandex.passport.internal.ui.domik.captcha;

import androidx.annotation.NonNull;

import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.analytics.AnalyticsEvents;
import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.auth.flow.PasswordAuthViewModel;
import com.yandex.passport.ui.common.EventError;
import com.yandex.passport.internal.ui.domik.AuthRouter;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.ui.domik.DomikRouter;

public class CaptchaCallbacks implements PasswordAuthViewModel.PasswordAuthCallback {
    public final DomikStatefulReporter statefulReporter;
    public final DomikRouter domikRouter;
    public final AuthRouter loginRouter;
    /**
     * Despite its name this is an event reporter; onError passes each error to it after posting it
     * to the screen.
     */
    public final EventReporter errorHandler;
    public final CaptchaViewModel viewModel;

    public CaptchaCallbacks(CaptchaViewModel captchaViewModel, DomikStatefulReporter statefulReporter, DomikRouter domikRouter, AuthRouter loginRouter, EventReporter errorHandler) {
        viewModel = captchaViewModel;
        this.statefulReporter = statefulReporter;
        this.domikRouter = domikRouter;
        this.loginRouter = loginRouter;
        this.errorHandler = errorHandler;
    }

    @Override
    public void onSuccess(@NonNull AuthTrack authTrack, @NonNull DomikResult domikResult) {
        // The success event is reported before routing, so it is recorded even if finishing the
        // flow moves away from this screen.
        statefulReporter.reportEvent(AnalyticsEvents.AuthResultEvent.authSuccess);
        domikRouter.finishAuth(authTrack, domikResult);
    }

    @Override
    public void onRetry(@NonNull AuthTrack authTrack, @NonNull String captchaUrl, boolean captchaWasVisible) {
        // When the captcha was not on screen yet, a "captcha.required" error is posted first; the
        // fragment's showError handles that code by clearing the answer field instead of showing a
        // message.
        if (!captchaWasVisible) {
            viewModel.getErrorLiveData().postValue(new EventError("captcha.required"));
        }
        // Posting the URL makes the fragment's URL observer call requestCaptcha, so a fresh image
        // is downloaded.
        viewModel.captchaUrl.postValue(captchaUrl);
    }

    @Override
    public void onNeedLogin(@NonNull AuthTrack authTrack) {
        statefulReporter.reportEvent(AnalyticsEvents.AuthResultEvent.totpRequired);
        loginRouter.postTotp(authTrack);
    }

    @Override
    public void onError(@NonNull AuthTrack authTrack, @NonNull EventError error) {
        viewModel.getErrorLiveData().postValue(error);
        errorHandler.reportEventError(error);
    }
}
