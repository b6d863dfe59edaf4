/*
 * Turns phone-confirmation outcomes from RegistrationViewModel into an analytics event plus a
 * router call. Each of the three callbacks first reports through the owning
 * LiteRegistrationComponent's reporter, fetched at call time through its static accessor. It then
 * navigates with the track it was given.
 */
package com.yandex.passport.a.u.i.confirmation;

import androidx.annotation.NonNull;

import com.yandex.passport.internal.analytics.AnalyticsEvents.ConfirmationAnalyticsEvent;
import com.yandex.passport.auth.flow.RegistrationViewModel;
import com.yandex.passport.internal.network.model.PhoneConfirmationResult;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.domik.RegistrationRouter;

public class PhoneConfirmationListener implements RegistrationViewModel.RegistrationCallback {

    public final LiteRegistrationComponent component;

    public final RegistrationRouter router;

    public PhoneConfirmationListener(@NonNull LiteRegistrationComponent component, @NonNull RegistrationRouter router) {
        this.component = component;
        this.router = router;
    }

    @Override
    public void onSuccess(@NonNull RegTrack regTrack) {
        // Once the phone is confirmed, the flow moves on to the registration screen with the same
        // track.
        LiteRegistrationComponent.getStatefulReporter(component).reportEvent(ConfirmationAnalyticsEvent.phoneConfirmed);
        router.showRegistration(regTrack);
    }

    @Override
    public void onSmsSent(@NonNull RegTrack regTrack, @NonNull PhoneConfirmationResult phoneConfirmationResult) {
        LiteRegistrationComponent.getStatefulReporter(component).reportEvent(ConfirmationAnalyticsEvent.smsSent);
        // The trailing true is passed as-is to postRegistrationDialogResult, while the flash-call
        // branch uses showResult with no flag.
        router.postRegistrationDialogResult(regTrack, phoneConfirmationResult, true);
    }

    @Override
    public void onFlashCallSent(@NonNull RegTrack regTrack, @NonNull PhoneConfirmationResult phoneConfirmationResult) {
        LiteRegistrationComponent.getStatefulReporter(component).reportEvent(ConfirmationAnalyticsEvent.callRequested);
        router.showResult(regTrack, phoneConfirmationResult);
    }
}
