/*
 * Handles the server's answer that a social account is already registered, moving the flow past
 * registration. The stateful reporter logs the account's social sign-in as a success, then the
 * router resumes the track with the result the track carries.
 */
package com.yandex.passport.internal.ui.domik.social.track;

import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.routing.DomikTrack;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The social account needs no registration: its sign-in is reported as a success and the flow
 * goes on with the track's result.
 */
public final class RegNotRequiredHandler implements Function1<DomikTrack, Unit> {
    public final EventReporter eventReporter;
    public final DomikStatefulReporter statefulReporter;
    public final DomikRouter domikRouter;

    public RegNotRequiredHandler(EventReporter eventReporter, DomikStatefulReporter statefulReporter, DomikRouter domikRouter) {
        this.eventReporter = eventReporter;
        this.statefulReporter = statefulReporter;
        this.domikRouter = domikRouter;
    }

    @Override
    public final Unit invoke(DomikTrack track) {
        // The success report comes first, then the hand-off to the router, which takes the flow on
        // from this track.
        statefulReporter.reportSocialAuthSuccess(track.getMasterAccount());
        domikRouter.resumeTrack(track, track.getDomikResult());
        return Unit.INSTANCE;
    }
}
