/*
 * Wires a phone-confirmation registration view model to navigation and analytics for a lite
 * registration screen. The constructor builds a PhoneConfirmationListener that holds this
 * component and the router. It then hands that listener and the inherited errors to a new
 * RegistrationViewModel, which is attached and kept in phoneConfirmationController. The listener
 * reads the reporter back through getStatefulReporter, so the component, the listener and the
 * child view model share one reporter and one router.
 */
package com.yandex.passport.a.u.i.confirmation;

import androidx.annotation.NonNull;

import com.yandex.passport.internal.analytics.AnalyticsEvents.ConfirmationAnalyticsEvent;
import com.yandex.passport.internal.preferences.ExperimentsSchema;
import com.yandex.passport.auth.flow.RegistrationViewModel;
import com.yandex.passport.account.sync.LoginHelper;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.domik.RegistrationRouter;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;

public class LiteRegistrationComponent extends DomikBaseViewModel {

    @NonNull
    public final RegistrationViewModel phoneConfirmationController;

    @NonNull
    public final RegistrationRouter router;

    @NonNull
    public final DomikStatefulReporter statefulReporter;

    public LiteRegistrationComponent(@NonNull LoginHelper loginHelper,
                                     @NonNull ClientChooser clientChooser,
                                     @NonNull RegistrationRouter router,
                                     @NonNull ExperimentsSchema experiments,
                                     @NonNull DomikStatefulReporter statefulReporter) {
        // Both fields are set before the listener and child view model are created, so they are
        // already in place if a callback arrives while the constructor is still running.
        this.router = router;
        this.statefulReporter = statefulReporter;
        PhoneConfirmationListener registrationCallback = new PhoneConfirmationListener(this, router);
        phoneConfirmationController = attach(new RegistrationViewModel(clientChooser,
                                                                            loginHelper,
                                                                            errors,
                                                                            registrationCallback,
                                                                            experiments));
    }

    public void onLiteRegistered(@NonNull RegTrack regTrack) {
        // The event is reported before the screen is posted, so the analytics record always comes
        // ahead of navigation.
        statefulReporter.reportEvent(ConfirmationAnalyticsEvent.liteReg);
        router.postLiteScreen(regTrack);
    }

    @NonNull
    public static DomikStatefulReporter getStatefulReporter(LiteRegistrationComponent component) {
        return component.statefulReporter;
    }
}
