/*
 * View model for the login step of registration. It owns a login validation interaction, built
 * from the client chooser and exposed as the track. When a registration track is chosen, it
 * reports the loginChosen event and then asks the router to show the start of registration.
 */
package com.yandex.passport.ui.domik.error;

import com.yandex.passport.internal.analytics.AnalyticsEvents.DomikEvents;
import com.yandex.passport.auth.flow.LoginValidationViewModel;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.domik.RegistrationRouter;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;

public final class RegRouterViewModel extends DomikBaseViewModel implements BaseLoginFragment.TrackHolder {
    public final LoginValidationViewModel loginValidation;
    public final RegistrationRouter regRouter;
    public final DomikStatefulReporter statefulReporter;

    public RegRouterViewModel(ClientChooser clientChooser, RegistrationRouter regRouter, DomikStatefulReporter statefulReporter) {
        this.regRouter = regRouter;
        this.statefulReporter = statefulReporter;
        // The interaction goes through addInteraction and the returned value is kept, so getTrack
        // hands out the same instance the base class was given.
        this.loginValidation = addInteraction(new LoginValidationViewModel(clientChooser));
    }

    @Override
    public LoginValidationViewModel getTrack() {
        return this.loginValidation;
    }

    public final void onRegTrack(RegTrack regTrack) {
        // The event is reported before routing, so it is already recorded if showing the
        // registration start throws.
        this.statefulReporter.reportEvent(DomikEvents.Event.loginChosen);
        this.regRouter.showRegistrationStart(regTrack);
    }
}
