/*
 * Builds the TOTP screen's view model by pairing a TOTP auth controller with a listener that
 * points back at this instance. The controller shares the base class's errors, and on failure the
 * listener posts the error to this view model's error event.
 */
package com.yandex.passport.a.u.i.totp;

import androidx.annotation.NonNull;

import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.account.sync.LoginHelper;
import com.yandex.passport.auth.flow.TotpAuthViewModel;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;

public class TotpViewModel extends DomikBaseViewModel {
    @NonNull
    public final TotpAuthViewModel authController;

    public TotpViewModel(@NonNull LoginHelper loginHelper, @NonNull EventReporter eventReporter, @NonNull DomikRouter domikRouter, @NonNull DomikStatefulReporter domikStatefulReporter) {
        // This is passed before the constructor finishes because the listener must post errors to
        // this same view model.
        TotpAuthListener totpAuthListener = new TotpAuthListener(this, domikStatefulReporter, domikRouter, eventReporter);
        authController = registerInteraction(new TotpAuthViewModel(loginHelper, errors, totpAuthListener));
    }
}
