/*
 * Handles two hooks of the DomikViewModel login flow for screens that can be asked for a captcha.
 * It passes all eleven dependencies unchanged to DomikViewModel. A password error is posted to the
 * inherited error event for the screen to observe. A captcha demand is first reported to the
 * stateful reporter as captchaRequired and is then handed to the auth router together with the
 * track and the captcha URL.
 */
package com.yandex.passport.a.u.i.password;

import androidx.annotation.NonNull;

import com.yandex.passport.account.ContextUtils;
import com.yandex.passport.account.PassportProperties2;
import com.yandex.passport.internal.analytics.AnalyticsEvents.AuthEvent;
import com.yandex.passport.analytics.DeviceInfoProvider;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.account.sync.LoginHelper;
import com.yandex.passport.internal.preferences.ExperimentsSchema;
import com.yandex.passport.ui.common.EventError;
import com.yandex.passport.internal.ui.domik.AuthRouter;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.RegistrationRouter;
import com.yandex.passport.a.u.i.login.DomikViewModel;

public final class CaptchaAwareAuthViewModel extends DomikViewModel {
    /**
     * The arguments go to super in the same order in which they are declared, and that order must
     * match the DomikViewModel constructor.
     */
    public CaptchaAwareAuthViewModel(@NonNull LoginHelper loginHelper,
                                     @NonNull EventReporter eventReporter,
                                     @NonNull ClientChooser clientChooser,
                                     @NonNull ExperimentsSchema experimentsSchema,
                                     @NonNull ContextUtils contextUtils,
                                     @NonNull DeviceInfoProvider analyticsHelper,
                                     @NonNull PassportProperties2 properties,
                                     @NonNull DomikStatefulReporter statefulReporter,
                                     @NonNull DomikRouter domikRouter,
                                     @NonNull RegistrationRouter regRouter,
                                     @NonNull AuthRouter authRouter) {
        super(loginHelper, eventReporter, clientChooser, experimentsSchema,
                contextUtils, analyticsHelper, properties, statefulReporter,
                domikRouter, regRouter, authRouter);
    }

    /**
     * Posts the error unchanged through postValue; authTrack is not used.
     */
    @Override
    public void showPasswordError(@NonNull AuthTrack authTrack, @NonNull EventError errorCode) {
        getErrorCodeEvent().postValue(errorCode);
    }

    /**
     * Reports the event before routing, so the captcha requirement is recorded before the router
     * acts on it. The inviteCode flag is not read here, and only the track and URL reach
     * postCaptchaResult.
     */
    @Override
    public void showCaptcha(@NonNull AuthTrack authTrack, @NonNull String captchaUrl, boolean inviteCode) {
        getStatefulReporter().reportEvent(AuthEvent.captchaRequired);
        getAuthRouter().postCaptchaResult(authTrack, captchaUrl);
    }
}
