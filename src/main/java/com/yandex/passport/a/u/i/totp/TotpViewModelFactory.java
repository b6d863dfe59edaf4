/*
 * Builds TotpViewModel from its four dependencies for dependency-injection code. newInstance
 * passes them to the constructor unchanged and returns a new instance on every call.
 */
package com.yandex.passport.a.u.i.totp;

import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.account.sync.LoginHelper;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;

public abstract class TotpViewModelFactory implements dagger.internal.Factory<TotpViewModel> {
    public static TotpViewModel newInstance(LoginHelper loginHelper, EventReporter eventReporter, DomikRouter domikRouter, DomikStatefulReporter statefulReporter) {
        return new TotpViewModel(loginHelper, eventReporter, domikRouter, statefulReporter);
    }
}
