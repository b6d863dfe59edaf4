/*
 * Variant of DomikViewModel for the lite flow. It forwards all eleven dependencies to the parent
 * unchanged, so the same six interactions and callbacks are built, and it replaces only
 * startTrackAuth. Where the parent either opens the auth card or posts trackLiveData, this version
 * always sends an SMS for the track.
 */
package com.yandex.passport.domik.lite;

import androidx.annotation.NonNull;

import com.yandex.passport.account.ContextUtils;
import com.yandex.passport.api.PassportProperties;
import com.yandex.passport.analytics.DeviceInfoProvider;
import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.account.sync.LoginHelper;
import com.yandex.passport.internal.preferences.ExperimentsSchema;
import com.yandex.passport.internal.ui.domik.AuthRouter;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.LiteTrack;
import com.yandex.passport.internal.ui.domik.RegistrationRouter;
import com.yandex.passport.a.u.i.login.DomikViewModel;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;

public final class LiteDomikViewModel extends DomikViewModel {

    public LiteDomikViewModel(LoginHelper loginHelper,
                              EventReporter eventReporter,
                              ClientChooser clientChooser,
                              ExperimentsSchema experimentsSchema,
                              ContextUtils contextUtils,
                              DeviceInfoProvider analyticsHelper,
                              PassportProperties properties,
                              DomikStatefulReporter statefulReporter,
                              DomikRouter domikRouter,
                              RegistrationRouter regRouter,
                              AuthRouter authRouter
    ) {
        // All wiring happens in the parent constructor, so the inherited smsSender is already
        // assigned before startTrackAuth can be called.
        super(loginHelper,
                eventReporter,
                clientChooser,
                experimentsSchema,
                contextUtils,
                analyticsHelper,
                properties,
                statefulReporter,
                domikRouter,
                regRouter,
                authRouter
        );
    }

    @Override
    public void startTrackAuth(@NonNull AuthTrack authTrack) {
        // The lite-registration experiment is not consulted: every track becomes a LiteTrack with
        // auto-auth on and the original login copied over, then goes to the inherited smsSender,
        // whose result arrives through the parent's SmsSuccessCallback or SmsErrorCallback.
        LiteTrack track = LiteTrack.create(authTrack)
                .setAutoAuth(true)
                .withLogin(authTrack.getLogin());
        smsSender.launch(track);
    }
}
