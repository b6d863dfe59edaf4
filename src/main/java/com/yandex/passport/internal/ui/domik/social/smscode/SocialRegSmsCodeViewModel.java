/*
 * Presenter for the SMS-code step of social registration, built on AuthTrackPresenter with
 * clientChooser and contextUtils. Its handleTrack override takes the confirmed DomikTrack, reports
 * phoneConfirmed, and asks SocialRegRouter to show the step for that track.
 */
package com.yandex.passport.internal.ui.domik.social.smscode;

import com.yandex.passport.account.ContextUtils;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.analytics.AnalyticsEvents.SocialRegSmsEvent;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.internal.ui.domik.routing.DomikTrack;
import com.yandex.passport.internal.ui.domik.routing.SocialRegRouter;
import com.yandex.passport.internal.ui.domik.track.AuthTrackPresenter;

import kotlin.jvm.internal.Intrinsics;
import preconditions.Checks;

public final class SocialRegSmsCodeViewModel extends AuthTrackPresenter<DomikTrack> {

    public final SocialRegRouter socialRegRouter;

    public final DomikStatefulReporter statefulReporter;

    public SocialRegSmsCodeViewModel(ClientChooser clientChooser,  SocialRegRouter socialRegRouter,
                                     ContextUtils contextUtils, DomikStatefulReporter statefulReporter) {
        super(clientChooser, contextUtils);
        // Any null dependency is rejected before this class stores anything.
        Checks.requireNonNulls(clientChooser, "clientChooser", socialRegRouter, "socialRegRouter", contextUtils,
                "contextUtils", statefulReporter, "statefulReporter");
        this.socialRegRouter = socialRegRouter;
        this.statefulReporter = statefulReporter;
    }

    @Override
    public void handleTrack(DomikTrack track) {
        Intrinsics.checkNotNullParameter(track, "track");
        // The event is reported before routing, so it is logged even if showStep throws.
        statefulReporter.reportEvent(SocialRegSmsEvent.phoneConfirmed);
        socialRegRouter.showStep(track, true);
    }
}
