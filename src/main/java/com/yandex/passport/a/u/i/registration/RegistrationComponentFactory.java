/*
 * Creates RegistrationComponent instances for Dagger-style injection; create forwards its four
 * dependencies to the constructor unchanged and returns a new component on every call.
 */
package com.yandex.passport.a.u.i.registration;

import com.yandex.passport.account.sync.LoginHelper;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;

public abstract class RegistrationComponentFactory implements dagger.internal.Factory<RegistrationComponent> {

    public static RegistrationComponent create(LoginHelper loginHelper, ClientChooser clientChooser, DomikRouter domikRouter, DomikStatefulReporter reporter) {
        return new RegistrationComponent(loginHelper, clientChooser, domikRouter, reporter);
    }
}
