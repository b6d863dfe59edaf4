/*
 * View model behind the Smart Lock fragment, exposing a single AuthByCookieViewModel processor.
 * The processor works with the base class's error table, sends navigation to RouterCallbacks and
 * sends reporting to EventCallbacks. It is registered with the base class through
 * registerInteraction during construction.
 */
package com.yandex.passport.a.u.i.login.viewmodel;

import com.yandex.passport.account.sync.LoginHelper;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.auth.flow.AuthByCookieViewModel;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.DomikErrors;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;

public final class DomikLoginViewModel extends DomikBaseViewModel {

    public final AuthByCookieViewModel<AuthTrack> processor;

    public DomikLoginViewModel(LoginHelper loginHelper, EventReporter eventReporter, DomikRouter domikRouter, DomikStatefulReporter domikStatefulReporter) {
        // errors is inherited from DomikBaseViewModel and has already been set by its constructor
        // by the time this line runs.
        DomikErrors domikErrors = this.errors;
        // RouterCallbacks gets this view model, the stateful reporter and the router, and
        // EventCallbacks gets this view model and the event reporter.
        this.processor = registerInteraction(new AuthByCookieViewModel(loginHelper, domikErrors, new RouterCallbacks(this, domikStatefulReporter, domikRouter), new EventCallbacks(this, eventReporter)));
    }

    public final AuthByCookieViewModel<AuthTrack> getProcessor() {
        return this.processor;
    }
}
