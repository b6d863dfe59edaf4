/*
 * Drives re-authorization of an existing account through three child view models: one for phone
 * confirmation, one for sending return-path links, and an AuthTrackRouter that picks the next
 * step. The constructor wires each child to small action objects that hold this view model and
 * call back into its instance methods or static dispatch helpers. startAuthorization stores the
 * account-changing flag and calls authorize. Each resulting branch reports an analytics event and
 * then navigates through the auth or Domik router, and some branches also clear the loading state.
 */
package com.yandex.passport.a.u.i.relogin;

import androidx.annotation.NonNull;

import com.yandex.passport.account.ContextUtils;
import com.yandex.passport.account.PassportProperties2;
import com.yandex.passport.api.PassportProperties;
import com.yandex.passport.internal.analytics.AnalyticsEvents.AnalyticsEvent;
import com.yandex.passport.analytics.DeviceInfoProvider;
import com.yandex.passport.internal.preferences.ExperimentsSchema;
import com.yandex.passport.auth.flow.AuthTrackRouter;
import com.yandex.passport.auth.flow.PhoneConfirmationViewModel;
import com.yandex.passport.auth.flow.ReturnPathViewModel;
import com.yandex.passport.account.sync.LoginHelper;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.ui.common.EventError;
import com.yandex.passport.internal.ui.domik.AuthRouter;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.LiteTrack;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;

public final class ReloginViewModel extends DomikBaseViewModel {
    public final DomikRouter domikRouter;

    public final AuthRouter authRouter;

    public final DomikStatefulReporter statefulReporter;

    public final ExperimentsSchema experimentsSchema;

    /**
     * Set only by startAuthorization and read by onPasswordRequired; it stays false until
     * authorization has been started.
     */
    public boolean reloginAllowed;

    @NonNull
    public final PhoneConfirmationViewModel<AuthTrack> loginProcessor;

    @NonNull
    public final ReturnPathViewModel magicLinkProcessor;

    @NonNull
    public final AuthTrackRouter authInteractor;

    public ReloginViewModel(@NonNull ClientChooser clientChooser,
                          @NonNull LoginHelper loginHelper,
                          @NonNull ExperimentsSchema experimentsSchema,
                          @NonNull DomikRouter domikRouter,
                          @NonNull ContextUtils contextUtils,
                          @NonNull DeviceInfoProvider analyticsHelper,
                          @NonNull PassportProperties properties,
                          @NonNull AuthRouter router,
                          @NonNull DomikStatefulReporter statefulReporter) {
        // Fields are assigned before any action object receives this, so they are already set if a
        // callback fires during construction.
        this.experimentsSchema = experimentsSchema;
        this.domikRouter = domikRouter;
        this.authRouter = router;
        this.statefulReporter = statefulReporter;

        SmsSendSuccessAction showSmsConfirmAction = new SmsSendSuccessAction(this);

        // A shared instance with no reference to this view model, unlike the other actions built
        // here.
        PhoneAlreadyConfirmedAction phoneConfirmedAction = PhoneAlreadyConfirmedAction.INSTANCE;
        loginProcessor =
                attach(new PhoneConfirmationViewModel<>(clientChooser,
                                                             contextUtils,
                                                             errors,
                                                             showSmsConfirmAction,
                                                             phoneConfirmedAction));

        SendMagicLinkSuccessRef sendMagicLinkSuccessAction = new SendMagicLinkSuccessRef(this);
        SendMagicLinkErrorRef sendMagicLinkErrorAction = new SendMagicLinkErrorRef(this);

        // The properties argument is cast to PassportProperties2, so passing any other
        // PassportProperties implementation throws ClassCastException here.
        magicLinkProcessor = attach(new ReturnPathViewModel(clientChooser, contextUtils, analyticsHelper,
                                                                            (PassportProperties2) properties, sendMagicLinkSuccessAction, sendMagicLinkErrorAction));

        // Needs magicLinkProcessor already assigned, which is why the return-path view model is
        // built before the router actions.
        SendMagicLinkRef sendMagicLinkRouterAction = new SendMagicLinkRef(magicLinkProcessor);
        TrackWithoutResultAction otpRouterAction = new TrackWithoutResultAction(this);
        ShowPasswordRef showPasswordRouterAction = new ShowPasswordRef(this);
        RegTrackAction regTrackRouterAction = new RegTrackAction(this);
        ShowPasswordRequestRef showPasswordWithRequestRouterAction = new ShowPasswordRequestRef(this);
        CanRegisterRef registerRouterAction = new CanRegisterRef(this);
        CanLiteRegisterRef registerLiteRouterAction = new CanLiteRegisterRef(this);
        SocialAuthRef startSocialAuthRouteAction = new SocialAuthRef(this);
        AuthErrorRef showAuthorizationErrorRouterAction = new AuthErrorRef(this);


        // All nine action objects go to AuthTrackRouter together with the shared errors;
        // AuthTrackRouter decides which of them to invoke for a given track.
        authInteractor = attach(new AuthTrackRouter(clientChooser,
                                                              loginHelper,
                                                              experimentsSchema,
                                                              errors,
                                                              sendMagicLinkRouterAction,
                                                              otpRouterAction,
                                                              showPasswordRouterAction,
                                                              showPasswordWithRequestRouterAction,
                                                              regTrackRouterAction,
                                                              registerRouterAction,
                                                              registerLiteRouterAction,
                                                              startSocialAuthRouteAction,
                                                              showAuthorizationErrorRouterAction));
    }

    /**
     * These static accessors and dispatchers take the view model as an explicit argument and pass
     * straight through to its fields or instance methods.
     */
    public static AuthRouter getAuthRouter(ReloginViewModel viewModel) {
        return viewModel.authRouter;
    }

    public static DomikRouter getDomikRouter(ReloginViewModel viewModel) {
        return viewModel.domikRouter;
    }

    /**
     * Returns the raw PhoneConfirmationViewModel type, dropping the field's AuthTrack type
     * argument.
     */
    public static PhoneConfirmationViewModel getLoginProcessor(ReloginViewModel viewModel) {
        return viewModel.loginProcessor;
    }

    public static DomikStatefulReporter getStatefulReporter(ReloginViewModel viewModel) {
        return viewModel.statefulReporter;
    }

    public static void dispatchLiteRegistration(ReloginViewModel viewModel, AuthTrack authTrack) {
        viewModel.onLiteRegistration(authTrack);
    }

    public static void dispatchAccountNotFound(ReloginViewModel viewModel, AuthTrack authTrack) {
        viewModel.onAccountNotFound(authTrack);
    }

    public static void dispatchPasswordRequired(ReloginViewModel viewModel, AuthTrack authTrack) {
        viewModel.onPasswordRequired(authTrack);
    }

    public static void dispatchMagicLinkSent(ReloginViewModel viewModel, LiteTrack track, boolean isWithPassword) {
        viewModel.onMagicLinkSent(track, isWithPassword);
    }

    public void onAccountNotFound(@NonNull AuthTrack authTrack) {
        statefulReporter.reportEvent(AnalyticsEvent.accountNotFound);
        // Uses the fixed error code account.not_found.
        authRouter.showError(authTrack, new EventError("account.not_found"));
    }

    public void onPasswordRequired(@NonNull AuthTrack authTrack) {
        statefulReporter.reportEvent(AnalyticsEvent.password);
        // Passes the flag captured by startAuthorization, then clears loading after the password
        // screen has been posted.
        authRouter.showPassword(authTrack, reloginAllowed);
        getLoading().postValue(false);
    }

    public void startAuthorization(@NonNull AuthTrack authTrack, boolean isAccountChangingAllowed) {
        // Stored before authorize, so any password-required callback that results from it reads
        // the new value.
        reloginAllowed = isAccountChangingAllowed;

        authInteractor.authorize(authTrack);
    }

    public static void dispatchDomikStart(ReloginViewModel viewModel, AuthTrack authTrack) {
        // Calls the router directly rather than going through an instance method, and reports no
        // analytics event.
        viewModel.domikRouter.startAuthByTrack(false, authTrack);
    }

    public void onLiteRegistration(@NonNull AuthTrack authTrack) {
        statefulReporter.reportEvent(AnalyticsEvent.liteRegistration);
        domikRouter.startAuthFlow(authTrack, false);
    }

    public void onAuthError(@NonNull AuthTrack authTrack, @NonNull EventError errorCode) {
        getLoading().postValue(false);
        statefulReporter.reportEvent(AnalyticsEvent.error);
        authRouter.showError(authTrack, errorCode);
    }

    public void onMagicLinkSent(@NonNull LiteTrack track, boolean isWithPassword) {
        statefulReporter.reportEvent(AnalyticsEvent.magicLinkSent);
        // Only the track is forwarded, and the second showLiteTrack argument is always false here.
        authRouter.showLiteTrack(track, false);
    }

    public static void dispatchMagicLinkError(ReloginViewModel viewModel, LiteTrack track, Throwable e) {
        // Converts the throwable with the shared errors object and posts the result on the events
        // stream instead of navigating.
        viewModel.getEvents().postValue(viewModel.errors.fromThrowable(e));
    }
}
