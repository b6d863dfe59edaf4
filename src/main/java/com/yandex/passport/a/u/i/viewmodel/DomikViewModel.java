/*
 * Central view model of the login flow. It builds four interaction processors, each registered
 * with the base class and sharing its errors, and routes their results to the auth, registration
 * and domik routers while reporting flow events. Small handler objects created in the constructor
 * hold this instance and call back through the static access methods. For a track that may
 * register, it decides between authorizing a turbo track, phone-based registration, lite
 * registration or a not-found error.
 */
package com.yandex.passport.a.u.i.viewmodel;

import androidx.annotation.NonNull;

import com.yandex.passport.account.ContextUtils;
import com.yandex.passport.account.PassportProperties2;
import com.yandex.passport.internal.analytics.AnalyticsEvents.FlowEvent;
import com.yandex.passport.analytics.DeviceInfoProvider;
import com.yandex.passport.internal.parcel.TurboAuthParams;
import com.yandex.passport.internal.preferences.ExperimentsSchema;
import com.yandex.passport.account.sync.LoginHelper;
import com.yandex.passport.auth.flow.AuthTrackRouter;
import com.yandex.passport.auth.flow.PhoneConfirmationViewModel;
import com.yandex.passport.auth.flow.ReturnPathViewModel;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.internal.network.model.PhoneConfirmationResult;
import com.yandex.passport.ui.common.EventError;
import com.yandex.passport.internal.ui.domik.AuthRouter;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.BaseTrack;
import com.yandex.passport.internal.ui.domik.DomikErrors;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.LiteTrack;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.domik.RegistrationRouter;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;

public final class DomikViewModel extends DomikBaseViewModel {
    public final AuthRouter authRouter;
    public final ExperimentsSchema experimentsSchema;
    public final DomikRouter domikRouter;
    /**
     * Return-path processor; the magic-link reference given to the track router wraps it.
     */
    public final ReturnPathViewModel loginProcessor;
    /**
     * Two processors of the same type, one typed for registration tracks and one for auth tracks,
     * each built with different handlers.
     */
    public final PhoneConfirmationViewModel<RegTrack> registrationProcessor;
    public final PhoneConfirmationViewModel<AuthTrack> authTrackProcessor;
    /**
     * This track router performs the authorization behind authorizeCurrentTrack.
     */
    public final AuthTrackRouter magicLinkSender;
    public final RegistrationRouter regRouter;
    public final DomikStatefulReporter statefulReporter;

    public DomikViewModel(@NonNull LoginHelper loginHelper, @NonNull ClientChooser clientChooser, @NonNull ContextUtils contextUtils, @NonNull DeviceInfoProvider analyticsHelper, @NonNull PassportProperties2 properties, @NonNull ExperimentsSchema experimentsSchema, @NonNull DomikStatefulReporter statefulReporter, @NonNull AuthRouter authRouter, @NonNull RegistrationRouter regRouter, @NonNull DomikRouter domikRouter) {
        super();
        this.experimentsSchema = experimentsSchema;
        this.statefulReporter = statefulReporter;
        this.authRouter = authRouter;
        this.regRouter = regRouter;
        this.domikRouter = domikRouter;
        // The return-path processor gets a magic-link success handler and an error handler, both
        // bound to this instance.
        MagicLinkSuccessHandler magicLinkSuccessHandler = new MagicLinkSuccessHandler(this);
        AuthErrorWithExceptionHandler authErrorWithExceptionHandler = new AuthErrorWithExceptionHandler(this);
        this.loginProcessor = registerInteraction(new ReturnPathViewModel(clientChooser, contextUtils, analyticsHelper, properties, magicLinkSuccessHandler, authErrorWithExceptionHandler));
        // Each phone-confirmation processor receives the shared errors object from the base class.
        DomikErrors domikErrors = this.errors;
        SmsCodeRegSuccessHandler smsCodeRegSuccessHandler = new SmsCodeRegSuccessHandler(this);
        PhoneConfirmedHandler phoneConfirmedHandler = new PhoneConfirmedHandler(this);
        // Both handlers passed for registration tracks call back into this instance.
        this.registrationProcessor = registerInteraction(new PhoneConfirmationViewModel(clientChooser, contextUtils, domikErrors, smsCodeRegSuccessHandler, phoneConfirmedHandler));
        DomikErrors domikErrors2 = this.errors;
        SmsCodeAuthSuccessHandler smsCodeAuthSuccessHandler = new SmsCodeAuthSuccessHandler(this);
        // For auth tracks, the already-confirmed case uses one shared INSTANCE that holds no
        // reference to this view model.
        PhoneAlreadyConfirmedAction phoneAlreadyConfirmedAction = PhoneAlreadyConfirmedAction.INSTANCE;
        this.authTrackProcessor = registerInteraction(new PhoneConfirmationViewModel(clientChooser, contextUtils, domikErrors2, smsCodeAuthSuccessHandler, phoneAlreadyConfirmedAction));
        DomikErrors domikErrors3 = this.errors;
        // This reference wraps loginProcessor, so it must stay after loginProcessor is assigned
        // above.
        MagicLinkSenderReference magicLinkSenderReference = new MagicLinkSenderReference(this.loginProcessor);
        TrackSubmitAction trackSubmitAction = new TrackSubmitAction(this);
        InstantPasswordAuthErrorAction instantPasswordAuthErrorAction = new InstantPasswordAuthErrorAction(this);
        TurboAuthSmsAction turboAuthSmsAction = new TurboAuthSmsAction(this);
        ShowPasswordReference showPasswordReference = new ShowPasswordReference(this);
        CanRegisterReference canRegisterReference = new CanRegisterReference(this);
        CanLiteRegisterReference canLiteRegisterReference = new CanLiteRegisterReference(this);
        SocialAuthReference socialAuthReference = new SocialAuthReference(this);
        AuthErrorReference authErrorReference = new AuthErrorReference(this);
        // The track router receives nine handlers, and all except the magic-link reference are
        // bound to this instance. The argument order differs from the order of creation:
        // show-password comes before turbo SMS.
        this.magicLinkSender = registerInteraction(new AuthTrackRouter(clientChooser, loginHelper, experimentsSchema, domikErrors3, magicLinkSenderReference, trackSubmitAction, instantPasswordAuthErrorAction, showPasswordReference, turboAuthSmsAction, canRegisterReference, canLiteRegisterReference, socialAuthReference, authErrorReference));
    }

    // Static accessors used by the callback classes of this package.
    public static final DomikErrors accessGetErrors(DomikViewModel viewModel) {
        return viewModel.errors;
    }

    public static final PhoneConfirmationViewModel accessGetAuthTrackProcessor(DomikViewModel viewModel) {
        return viewModel.authTrackProcessor;
    }

    public static final PhoneConfirmationViewModel accessGetRegistrationProcessor(DomikViewModel viewModel) {
        return viewModel.registrationProcessor;
    }

    public static final void accessShowPassword(DomikViewModel viewModel, AuthTrack authTrack) {
        viewModel.showPassword(authTrack);
    }

    public static final void accessHandleCanLiteRegister(DomikViewModel viewModel, AuthTrack authTrack) {
        viewModel.handleCanLiteRegister(authTrack);
    }

    public static final void accessHandleCanRegister(DomikViewModel viewModel, AuthTrack authTrack) {
        viewModel.handleCanRegister(authTrack);
    }

    public static final void accessOnMagicLinkSent(DomikViewModel viewModel, LiteTrack liteTrack, boolean resend) {
        viewModel.onMagicLinkSent(liteTrack, resend);
    }

    public static final void accessOnAuthSmsSent(DomikViewModel viewModel, AuthTrack authTrack, PhoneConfirmationResult phoneConfirmationResult) {
        viewModel.onAuthSmsSent(authTrack, phoneConfirmationResult);
    }

    public static final void accessOnRegSmsSent(DomikViewModel viewModel, RegTrack regTrack, PhoneConfirmationResult phoneConfirmationResult) {
        viewModel.onRegSmsSent(regTrack, phoneConfirmationResult);
    }

    public static final void accessHandleError(DomikViewModel viewModel, BaseTrack track, EventError eventError) {
        viewModel.domikRouter.handleEventError(eventError);
    }

    public static final void accessShowNextScreen(DomikViewModel viewModel, AuthTrack authTrack) {
        viewModel.domikRouter.showNextScreen(authTrack, false, false);
    }

    public final void authorizeCurrentTrack(@NonNull AuthTrack currentTrack) {
        // Every authorization started here, including the turbo track built in handleCanRegister,
        // goes through the track router.
        this.magicLinkSender.authorize(currentTrack);
    }

    public final void onAuthSmsSent(AuthTrack authTrack, PhoneConfirmationResult phoneConfirmationResult) {
        // Each sent callback records its flow event and then asks the matching router to show the
        // next screen, passing false as the final flag.
        this.statefulReporter.reportEvent(FlowEvent.authSmsSendingSuccess);
        this.authRouter.showAuthSms(authTrack, phoneConfirmationResult, false);
    }

    public final void onRegSmsSent(RegTrack regTrack, PhoneConfirmationResult phoneConfirmationResult) {
        this.statefulReporter.reportEvent(FlowEvent.regSmsSendingSuccess);
        // Registration results go to the registration router rather than the auth router.
        this.regRouter.postRegistrationDialogResult(regTrack, phoneConfirmationResult, false);
    }

    public final void onMagicLinkSent(LiteTrack liteTrack, boolean resend) {
        this.statefulReporter.reportEvent(FlowEvent.magicLinkSent);
        this.authRouter.showMagicLinkSent(liteTrack, false);
    }

    /**
     * A turbo track is built only when there is no linked track and the turbo params carry both a
     * phone number and an email. For example, with phone and email both set, a fresh track is made
     * from the properties, its login is set to the email, copyFrom(authTrack) is applied, and the
     * result is authorized. Otherwise the linked track, or authTrack if there is none, must have a
     * phone number: with one, registration starts as TURBO_AUTH_REG; without one, a not-found
     * login error goes to the router.
     */
    public final void handleCanRegister(AuthTrack authTrack) {
        if (authTrack.getLinkedTrack() == null) {
            TurboAuthParams turboAuthParams = authTrack.getProperties().getTurboAuthParams();
            if ((turboAuthParams != null ? turboAuthParams.getPhoneNumber() : null) != null) {
                TurboAuthParams turboAuthParams2 = authTrack.getProperties().getTurboAuthParams();
                if ((turboAuthParams2 != null ? turboAuthParams2.getEmail() : null) != null) {
                    AuthTrack emptyTrack = AuthTrack.Companion.create(authTrack.getProperties());
                    TurboAuthParams turboAuthParams3 = authTrack.getProperties().getTurboAuthParams();
                    // The turbo params are read again; the email was already checked non-null
                    // above, so the login becomes that email.
                    AuthTrack turboTrack = emptyTrack.withLogin(turboAuthParams3 != null ? turboAuthParams3.getEmail() : null).copyFrom(authTrack);
                    authorizeCurrentTrack(turboTrack);
                    return;
                }
            }
        }
        AuthTrack linkedTrack = authTrack.getLinkedTrack();
        // Example: with no linked track and no phone on authTrack, this takes the error branch,
        // even if the turbo params held a phone but no email.
        if ((linkedTrack != null ? linkedTrack : authTrack).getPhoneNumber() == null) {
            this.domikRouter.handleEventError(new EventError("fake.account.not_found.login"));
        } else {
            this.statefulReporter.reportEvent(FlowEvent.registration);
            this.registrationProcessor.startTask(RegTrack.create(linkedTrack != null ? linkedTrack : authTrack, RegTrack.RegTrackType.TURBO_AUTH_REG), null, false);
        }
    }

    /**
     * Only the linked track decides here. If it exists and has a phone number, registration starts
     * from it as TURBO_AUTH_REG. A missing linked track, or one without a phone, leads to lite
     * registration of authTrack itself, even if authTrack has a phone.
     */
    public final void handleCanLiteRegister(AuthTrack authTrack) {
        AuthTrack linkedTrack = authTrack.getLinkedTrack();
        if ((linkedTrack != null ? linkedTrack.getPhoneNumber() : null) != null) {
            this.statefulReporter.reportEvent(FlowEvent.registration);
            // getLinkedTrack is read again; the check above has just shown it is non-null and has
            // a phone.
            this.registrationProcessor.startTask(RegTrack.create(authTrack.getLinkedTrack(), RegTrack.RegTrackType.TURBO_AUTH_REG), null, false);
            return;
        }
        this.statefulReporter.reportEvent(FlowEvent.liteRegistration);
        this.domikRouter.startLiteAuth(authTrack, false);
    }

    public final void showPassword(AuthTrack authTrack) {
        this.statefulReporter.reportEvent(FlowEvent.password);
        this.authRouter.showPassword(authTrack, false);
        // After the password screen is requested, the progress flag is posted as false.
        getShowProgressData().postValue(Boolean.FALSE);
    }
}
