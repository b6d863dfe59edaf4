/*
 * Drives the phone-confirmation step of lite registration. When a confirmed track reaches
 * handleTrack, it records the phoneConfirmed event and asks LiteRegRouter to choose the next step.
 * It passes its own registration interaction along, so the router can start registration directly
 * once no fields are missing. Registration outcomes go to RegSuccessHandler and RegErrorHandler,
 * which are built with this view model. The static accessors return its errors, router and
 * reporter to code that holds only the instance.
 */
package com.yandex.passport.internal.ui.domik.litereg.sms;

import com.yandex.passport.account.ContextUtils;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.account.sync.LoginHelper;
import com.yandex.passport.auth.flow.RegisterLiteViewModel;
import com.yandex.passport.internal.analytics.AnalyticsEvents.AnalyticsEvent;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.internal.ui.domik.DomikErrors;
import com.yandex.passport.internal.ui.domik.LiteTrack;
import com.yandex.passport.ui.domik.lite.LiteRegRouter;
import com.yandex.passport.internal.ui.domik.track.AuthTrackPresenter;

import util.Checks;

public final class PhoneLiteViewModel extends AuthTrackPresenter<LiteTrack> {

    public final LiteRegRouter liteRegRouter;

    public final DomikStatefulReporter statefulReporter;

    public final RegisterLiteViewModel registerLiteInteraction;

    public PhoneLiteViewModel(ClientChooser clientChooser, LoginHelper loginHelper, LiteRegRouter liteRegRouter, ContextUtils contextUtils, DomikStatefulReporter domikStatefulReporter) {
        super(clientChooser, contextUtils);
        // The null check runs after the super call, so a null clientChooser or contextUtils has
        // already been handed to the superclass constructor before it is rejected here.
        Checks.checkFiveParams(clientChooser, "clientChooser", loginHelper, "loginHelper", liteRegRouter, "liteRegRouter", contextUtils, "contextUtils", domikStatefulReporter, "statefulReporter");
        this.liteRegRouter = liteRegRouter;
        this.statefulReporter = domikStatefulReporter;
        // The handlers get this view model while its constructor is still running, so fields
        // assigned after this line would not yet be set if a handler read them during
        // construction.
        this.registerLiteInteraction = addInteraction(new RegisterLiteViewModel(loginHelper, new RegSuccessHandler(this), new RegErrorHandler(this)));
    }

    public static final DomikErrors accessErrors(PhoneLiteViewModel viewModel) {
        return viewModel.errors;
    }

    public static final LiteRegRouter accessLiteRegRouter(PhoneLiteViewModel viewModel) {
        return viewModel.liteRegRouter;
    }

    public static final DomikStatefulReporter accessStatefulReporter(PhoneLiteViewModel viewModel) {
        return viewModel.statefulReporter;
    }

    /**
     * Starts registration straight away, without the router's checks for a missing phone, name or
     * password.
     */
    public final void registerLite(LiteTrack liteTrack) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liteTrack, "track");
        this.registerLiteInteraction.registerLite(liteTrack);
    }

    @Override
    public void handleTrack(LiteTrack liteTrack) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liteTrack, "track");
        // The event is reported before routing, because routing may post navigation or start
        // registration at once.
        this.statefulReporter.reportEvent(AnalyticsEvent.phoneConfirmed);
        // The router decides whether the next step is a screen or registration itself; this view
        // model only supplies the interaction it would use.
        this.liteRegRouter.onPhoneConfirmed(liteTrack, this.registerLiteInteraction);
    }
}
