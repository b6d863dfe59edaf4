/*
 * Presenter step that starts login for an incoming track once the phone is confirmed, and finishes
 * authentication when SMS auth succeeds. The constructor registers a TrackLoginViewModel through
 * addInteraction. That view model shares the base presenter's errors channel and gets two handler
 * objects, each built around this step. handleTrack only starts the login. onAuthSuccessBySms
 * reports the outcome and hands the track and result to DomikRouter.
 */
package com.yandex.passport.internal.ui.domik.phonish;

import androidx.annotation.NonNull;

import com.yandex.passport.account.ContextUtils;
import com.yandex.passport.internal.analytics.AnalyticsEvents.ReporterEvents;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.auth.flow.TrackLoginViewModel;
import com.yandex.passport.account.sync.LoginHelper;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.track.AuthTrackPresenter;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;

public final class PhoneConfirmStep extends AuthTrackPresenter<AuthTrack> {
    @NonNull
    public final TrackLoginViewModel phonishStep;
    @NonNull
    public final DomikStatefulReporter statefulReporter;
    @NonNull
    public final DomikRouter domikRouter;

    public PhoneConfirmStep(@NonNull ClientChooser clientChooser,
                            @NonNull LoginHelper loginHelper,
                            @NonNull DomikRouter domikRouter,
                            @NonNull ContextUtils contextUtils,
                            @NonNull DomikStatefulReporter statefulReporter) {
        super(clientChooser, contextUtils);
        this.domikRouter = domikRouter;
        this.statefulReporter = statefulReporter;
        // The handlers receive this step, so domikRouter and statefulReporter are assigned first.
        // A callback that reaches them then finds them set.
        phonishStep = addInteraction(new TrackLoginViewModel(
                loginHelper,
                errors,
                new OnSuccessAuthReference(this),
                new AuthEventHandler(this)
        ));
    }

    @Override
    public void handleTrack(@NonNull AuthTrack track) {
        // The confirmation event is reported before the login request starts, so it always comes
        // before any later success event for the same track.
        statefulReporter.reportEvent(ReporterEvents.Event.phoneIsConfirmed);
        phonishStep.loginWithTrack(track);
    }

    public final void onAuthSuccessBySms(@NonNull AuthTrack track, @NonNull DomikResult domikResult) {
        // The success event is recorded before finishAuth hands control to the router.
        statefulReporter.reportEvent(ReporterEvents.Event.authSuccessBySms);
        domikRouter.finishAuth(track, domikResult);
    }

    public boolean isFinalStep() {
        // Returns true for every track.
        return true;
    }
}
