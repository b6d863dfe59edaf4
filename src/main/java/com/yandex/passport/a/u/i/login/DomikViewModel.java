/*
 * Drives the login screens of one sign-in flow. The constructor builds six network interactions,
 * registers each with the base view model, and gives them callback objects that hold this view
 * model and can call back into it through the static access methods. Public entry points such as
 * startLogin, sendSms, sendMagicLink and sendRestorePassword start an interaction. The handlers
 * here then record an analytics event through statefulReporter and move the user on through
 * domikRouter, authRouter or regRouter, or post an error code to the base class's error event.
 * Progress and errors are shared through the base class's LiveData, and subclasses may override
 * startTrackAuth.
 */
package com.yandex.passport.a.u.i.login;

import androidx.annotation.NonNull;

import com.yandex.passport.account.ContextUtils;
import com.yandex.passport.account.Logger2;
import com.yandex.passport.account.PassportProperties2;
import com.yandex.passport.api.PassportProperties;
import com.yandex.passport.account.SocialConfiguration;
import com.yandex.passport.analytics.DeviceInfoProvider;
import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.internal.analytics.AnalyticsEvents.AuthEvent;
import com.yandex.passport.internal.analytics.AnalyticsEvents.SmsEvent;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.core.api.response.AuthMethodResult;
import com.yandex.passport.internal.network.model.PhoneConfirmationResult;
import com.yandex.passport.auth.flow.AuthByCookieViewModel;
import com.yandex.passport.auth.flow.AuthTrackRouter;
import com.yandex.passport.auth.flow.PasswordAuthViewModel;
import com.yandex.passport.auth.flow.PhoneConfirmationViewModel;
import com.yandex.passport.auth.flow.ReturnPathViewModel;
import com.yandex.passport.account.sync.LoginHelper;
import com.yandex.passport.internal.preferences.ExperimentsSchema;
import com.yandex.passport.ui.common.EventError;
import com.yandex.passport.internal.ui.domik.AuthMethodChooser;
import com.yandex.passport.internal.ui.domik.AuthRouter;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.DomikErrors;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.LiteTrack;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.domik.RegistrationRouter;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;
import com.yandex.passport.ui.widget.SingleEventLiveData;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;

public class DomikViewModel extends DomikBaseViewModel {

    /**
     * Sends a magic link for an AuthTrack; success goes to a MagicLinkSuccessCallback holding this
     * view model, and every failure goes to the one shared MagicLinkErrorCallback.INSTANCE.
     */
    public final PhoneConfirmationViewModel<AuthTrack> magicLinkSender;
    /**
     * Same interaction type as magicLinkSender but typed for RegTrack; sendRestorePassword is the
     * only method here that starts it.
     */
    public final PhoneConfirmationViewModel<RegTrack> restorePasswordSender;
    /**
     * Launched with a LiteTrack by sendSms and by LiteDomikViewModel.startTrackAuth, and also
     * handed to the SmsSentCallback given to loginProcessor.
     */
    public final ReturnPathViewModel smsSender;

    /**
     * Receives an AuthTrack from startTrackAuth when lite registration is off, and from
     * accessPostTrack with no check at all.
     */
    public final SingleEventLiveData<AuthTrack> trackLiveData = new SingleEventLiveData<>();

    public final AuthByCookieViewModel<AuthTrack> trackLoginSender;
    public final DomikAuthCallbacks domikAuthCallbacks;
    /**
     * Used by startLogin when the track already carries a password; its results come back through
     * domikAuthCallbacks.
     */
    public final PasswordAuthViewModel passwordlessSender;
    /**
     * Handles tracks without a password; its outcome arrives through one of the nine callbacks
     * passed at construction, from SMS sent through registration to a generic error.
     */
    public final AuthTrackRouter loginProcessor;

    public final DomikStatefulReporter statefulReporter;
    /**
     * Read by routeLoginSuccess through AuthMethodChooser and by startTrackAuth for the
     * lite-registration switch; loginProcessor gets it too.
     */
    public final ExperimentsSchema experimentsSchema;
    public final DomikRouter domikRouter;
    public final RegistrationRouter regRouter;
    public final AuthRouter authRouter;

    public DomikViewModel(LoginHelper loginHelper,
                          EventReporter eventReporter,
                          ClientChooser clientChooser,
                          ExperimentsSchema experimentsSchema,
                          ContextUtils contextUtils,
                          DeviceInfoProvider analyticsHelper,
                          PassportProperties properties,
                          DomikStatefulReporter statefulReporter,
                          DomikRouter domikRouter,
                          RegistrationRouter regRouter,
                          AuthRouter authRouter) {
        this.experimentsSchema = experimentsSchema;
        this.statefulReporter = statefulReporter;
        this.domikRouter = domikRouter;
        this.regRouter = regRouter;
        this.authRouter = authRouter;

        // errors is the DomikErrors object inherited from the base class; all interactions built
        // below share it except smsSender, which receives none.
        magicLinkSender = registerInteraction(new PhoneConfirmationViewModel<>(
                clientChooser,
                contextUtils,
                errors,
                new MagicLinkSuccessCallback(this),
                MagicLinkErrorCallback.INSTANCE
        ));

        restorePasswordSender = registerInteraction(new PhoneConfirmationViewModel<>(
                clientChooser,
                contextUtils,
                errors,
                new RestorePasswordSuccessCallback(this),
                new RestorePasswordErrorCallback(this)
        ));

        // properties must be a PassportProperties2 at run time, otherwise this cast throws
        // ClassCastException and the view model is never built.
        smsSender = registerInteraction(new ReturnPathViewModel(
                clientChooser,
                contextUtils,
                analyticsHelper,
                (PassportProperties2) properties,
                new SmsSuccessCallback(this),
                new SmsErrorCallback(this)
        ));

        trackLoginSender = registerInteraction(new AuthByCookieViewModel<>(
                loginHelper,
                errors,
                new TrackLoginSuccessCallback(this),
                new TrackLoginErrorCallback(this, eventReporter)
        ));

        // Created before passwordlessSender because that interaction takes it as its callback set;
        // it is also kept in a public field.
        domikAuthCallbacks = new DomikAuthCallbacks(this, eventReporter);

        passwordlessSender = registerInteraction(new PasswordAuthViewModel(
                loginHelper,
                errors,
                domikAuthCallbacks
        ));

        // Built last because SmsSentCallback is handed smsSender, which must already be assigned
        // above; moving this block earlier would pass null.
        loginProcessor = registerInteraction(new AuthTrackRouter(clientChooser,
                loginHelper,
                experimentsSchema,
                errors,
                new SmsSentCallback(smsSender),
                new PasswordRequiredCallback(this),
                new PasswordErrorCallback(this),
                new CaptchaCallback(this),
                new SocialAuthCallback(this),
                new AuthMethodErrorCallback(this),
                new RegistrationCallback(this),
                new LiteRegCallback(this),
                new ErrorCallback(this)));
    }

    // Static entry points used by the callback classes.
    public static final PasswordAuthViewModel accessPasswordlessSender(DomikViewModel viewModel) {
        return viewModel.passwordlessSender;
    }

    public static final DomikRouter accessDomikRouter(DomikViewModel viewModel) {
        return viewModel.domikRouter;
    }

    public static final DomikErrors accessErrors(DomikViewModel viewModel) {
        return viewModel.errors;
    }

    public static final RegistrationRouter accessRegRouter(DomikViewModel viewModel) {
        return viewModel.regRouter;
    }

    public static final PhoneConfirmationViewModel accessMagicLinkSender(DomikViewModel viewModel) {
        return viewModel.magicLinkSender;
    }

    public static final PhoneConfirmationViewModel accessRestorePasswordSender(DomikViewModel viewModel) {
        return viewModel.restorePasswordSender;
    }

    @NonNull
    public final AuthRouter getAuthRouter() {
        return authRouter;
    }

    @NonNull
    public final DomikStatefulReporter getStatefulReporter() {
        return statefulReporter;
    }

    public static final void accessShowTrackError(DomikViewModel viewModel, AuthTrack authTrack, EventError errorCode) {
        viewModel.showTrackError(authTrack, errorCode);
    }

    public static final void accessRouteLoginSuccess(DomikViewModel viewModel, AuthTrack authTrack) {
        viewModel.routeLoginSuccess(authTrack);
    }

    public static final void accessShowPasswordScreen(DomikViewModel viewModel, AuthTrack authTrack) {
        viewModel.showPasswordScreen(authTrack);
    }

    /**
     * Converts the AuthTrack into the LiteTrack form that smsSender is launched with.
     */
    public final void sendSms(@NonNull AuthTrack authTrack) {
        LiteTrack track = LiteTrack.create(authTrack);
        smsSender.launch(track);
    }

    public final void sendRestorePassword(@NonNull AuthTrack authTrack) {
        // The RegTrack is built from copyWithoutPersistent() rather than from the track as passed,
        // and tagged NEOPHONISH_RESTORE_PASSWORD; the final argument is false here, while
        // sendMagicLink passes true to the same startTask.
        restorePasswordSender.startTask(
                RegTrack.Companion.create(authTrack.copyWithoutPersistent(),
                        RegTrack.RegTrackType.NEOPHONISH_RESTORE_PASSWORD),
                null,
                false
        );
    }

    public final AuthByCookieViewModel<AuthTrack> getTrackLoginSender() {
        return trackLoginSender;
    }

    public final void routeLoginSuccess(AuthTrack authTrack) {
        // AuthMethodChooser picks a method from the track and the experiment flags; only the
        // social configuration of that choice is passed on to domikRouter.
        AuthMethodResult result = new AuthMethodChooser(authTrack, experimentsSchema).choose();
        SocialConfiguration social = result.getSocialConfiguration();
        domikRouter.showSelectedItem(true, social, true, null);
    }

    /**
     * Records the event and requests the password screen, then clears the progress indicator.
     */
    public final void showPasswordScreen(@NonNull AuthTrack authTrack) {
        statefulReporter.reportEvent(AuthEvent.password);
        AuthRouter.showPassword(authRouter, authTrack, false, 2, null);
        getShowProgressData().postValue(false);
    }

    public static final void accessShowMagicLinkSent(DomikViewModel viewModel, LiteTrack liteTrack, boolean isRegistration) {
        viewModel.showMagicLinkSent(liteTrack, isRegistration);
    }

    public final void startLogin(@NonNull AuthTrack authTrack) {
        // The split is a null check only: a track whose password is "" still goes to
        // passwordlessSender, while a null password sends it to loginProcessor.
        if (authTrack.getPassword() != null) {
            passwordlessSender.authorize(authTrack);
        } else {
            loginProcessor.authorize(authTrack);
        }
    }

    public final void sendMagicLink(@NonNull AuthTrack authTrack) {
        // Starts the task with the AuthTrack itself, with none of the conversion done by sendSms
        // and sendRestorePassword.
        magicLinkSender.startTask(authTrack, null, true);
    }

    public static final void accessOnSmsSentSuccess(DomikViewModel viewModel, AuthTrack authTrack, PhoneConfirmationResult result) {
        viewModel.onSmsSentSuccess(authTrack, result);
    }

    public static final void accessOnRestoreSent(DomikViewModel viewModel, RegTrack track, PhoneConfirmationResult result) {
        viewModel.onRestoreSent(track, result);
    }

    /**
     * Not final, so subclasses may replace it; records passwordWithError and reopens the password
     * screen carrying the error.
     */
    public void showPasswordError(@NonNull AuthTrack authTrack, @NonNull EventError errorCode) {
        statefulReporter.reportEvent(AuthEvent.passwordWithError);
        authRouter.showPasswordWithError(authTrack, errorCode);
    }

    public final void showTrackError(@NonNull AuthTrack authTrack, @NonNull EventError errorCode) {
        // Progress is turned off before the error is posted, and the error's exception is logged
        // alongside its code.
        getShowProgressData().postValue(false);
        Logger2.log("errorCode=" + errorCode, errorCode.getException());
        getErrorCodeEvent().postValue(errorCode);
    }

    public static final void accessPostTrack(DomikViewModel viewModel, AuthTrack authTrack) {
        // Posts straight to trackLiveData, skipping the lite-registration check that
        // startTrackAuth makes.
        viewModel.trackLiveData.postValue(authTrack);
    }

    /**
     * With lite registration enabled, the track goes to the auth card through domikRouter and
     * trackLiveData is left untouched; otherwise only trackLiveData is posted. LiteDomikViewModel
     * replaces this method entirely.
     */
    public void startTrackAuth(@NonNull AuthTrack authTrack) {
        if (experimentsSchema.isLiteRegistrationEnabled()) {
            statefulReporter.reportEvent(AuthEvent.liteRegistration);
            domikRouter.showAuthCard(authTrack);
        } else {
            trackLiveData.postValue(authTrack);
        }
    }

    public final void showMagicLinkSent(@NonNull LiteTrack liteTrack, boolean isRegistration) {
        statefulReporter.reportEvent(AuthEvent.magicLinkSent);
        // Same posting call as MagicLinkViewModel.showMagicLinkSent, but recorded as
        // AuthEvent.magicLinkSent.
        AuthRouter.postLiteTrack$default(authRouter, liteTrack, false, 2, null);
    }

    public static final void accessShowMagicLinkError(DomikViewModel viewModel, LiteTrack liteTrack, Throwable e) {
        // The throwable is turned into an error code by the shared errors object; unlike
        // showTrackError, progress state is not changed here.
        viewModel.getErrorCodeEvent().postValue(viewModel.errors.exceptionToErrorCode(e));
    }

    public final void onSmsSentSuccess(@NonNull AuthTrack authTrack, @NonNull PhoneConfirmationResult result) {
        statefulReporter.reportEvent(SmsEvent.smsSendingSuccess);
        // Login SMS goes to authRouter with true, while onRestoreSent below uses regRouter with
        // false; both record the same smsSendingSuccess event.
        authRouter.showSmsCode(authTrack, result, true);
    }

    public final void onRestoreSent(@NonNull RegTrack track, @NonNull PhoneConfirmationResult result) {
        statefulReporter.reportEvent(SmsEvent.smsSendingSuccess);
        regRouter.showSmsCode(track, result, false);
    }

    public void showCaptcha(@NonNull AuthTrack authTrack, @NonNull String captchaUrl, boolean forceRefresh) {
        statefulReporter.reportEvent(AuthEvent.captchaRequired);
        // Records captchaRequired, then shows the captcha for the given URL through authRouter.
        authRouter.showCaptcha(authTrack, captchaUrl);
    }
}
