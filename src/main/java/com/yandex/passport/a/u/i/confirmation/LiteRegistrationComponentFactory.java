/*
 * Builds LiteRegistrationComponent instances from their five dependencies for Dagger-style
 * injection. create passes its arguments straight to the constructor in the same order and returns
 * a new instance on every call, with no caching.
 */
package com.yandex.passport.a.u.i.confirmation;

import com.yandex.passport.internal.preferences.ExperimentsSchema;
import com.yandex.passport.account.sync.LoginHelper;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.internal.ui.domik.RegistrationRouter;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;

public abstract class LiteRegistrationComponentFactory implements dagger.internal.Factory<LiteRegistrationComponent> {

    public static LiteRegistrationComponent create(
            LoginHelper loginHelper,
            ClientChooser clientChooser,
            RegistrationRouter router,
            ExperimentsSchema experiments,
            DomikStatefulReporter statefulReporter) {
        return new LiteRegistrationComponent(loginHelper, clientChooser, router, experiments, statefulReporter);
    }
}
