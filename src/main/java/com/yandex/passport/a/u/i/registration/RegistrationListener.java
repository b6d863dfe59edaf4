/*
 * Reacts to a finished registration by recording the success event and then handing the track and
 * result to the Domik router to continue the flow.
 */
package com.yandex.passport.a.u.i.registration;

import androidx.annotation.NonNull;

import com.yandex.passport.internal.analytics.AnalyticsEvents.RegAnalyticsEvent;
import com.yandex.passport.auth.flow.RegisterViewModel;
import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;

public class RegistrationListener implements RegisterViewModel.Listener {

    /**
     * Back-reference to the owning RegistrationComponent, whose constructor passes itself in when
     * it creates this listener.
     */
    public final RegistrationComponent component;

    @NonNull
    public final DomikStatefulReporter reporter;

    @NonNull
    public final DomikRouter domikRouter;

    public RegistrationListener(RegistrationComponent component, @NonNull DomikStatefulReporter reporter, @NonNull DomikRouter domikRouter) {
        this.component = component;
        this.reporter = reporter;
        this.domikRouter = domikRouter;
    }

    @Override
    public void onRegistered(@NonNull RegTrack regTrack, @NonNull DomikResult result) {
        reporter.reportEvent(RegAnalyticsEvent.regSuccess);
        // Runs after the report, so the success event is already logged even if routing throws.
        domikRouter.proceedWithRegTrack(regTrack, result);
    }
}
