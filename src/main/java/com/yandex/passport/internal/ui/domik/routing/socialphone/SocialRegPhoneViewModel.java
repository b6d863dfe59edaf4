/*
 * View model for the social registration phone step. It builds a PhoneConfirmationViewModel from
 * the client chooser, the context utilities, the inherited error mapper and two handlers, one for
 * a sent code and one for a confirmed phone. Each handler holds this view model and reaches the
 * router and reporter through the static routerOf and reporterOf accessors. The controller is
 * registered through addCanceller.
 */
package com.yandex.passport.internal.ui.domik.routing.socialphone;

import com.yandex.passport.account.ContextUtils;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.auth.flow.PhoneConfirmationViewModel;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.internal.ui.domik.DomikErrors;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;
import com.yandex.passport.internal.ui.domik.routing.DomikTrack;
import com.yandex.passport.internal.ui.domik.routing.SocialRegRouter;

public final class SocialRegPhoneViewModel extends DomikBaseViewModel {
    public final PhoneConfirmationViewModel<DomikTrack> regController;
    public final SocialRegRouter router;
    public final DomikStatefulReporter reporter;

    public SocialRegPhoneViewModel(ClientChooser clientChooser, ContextUtils contextUtils, SocialRegRouter socialRegRouter, DomikStatefulReporter statefulReporter) {
        // The router and reporter are assigned before the handlers are built, so handlers given
        // this view model find both already set.
        this.router = socialRegRouter;
        this.reporter = statefulReporter;
        DomikErrors errors = this.errors;
        CodeSentHandler codeSentHandler = new CodeSentHandler(this);
        PhoneConfirmedHandler phoneConfirmedHandler = new PhoneConfirmedHandler(this);
        this.regController = addCanceller(new PhoneConfirmationViewModel(clientChooser, contextUtils, errors, codeSentHandler, phoneConfirmedHandler));
    }

    // Lets the phone confirmation handlers reach the router.
    public static final SocialRegRouter routerOf(SocialRegPhoneViewModel socialRegPhoneViewModel) {
        return socialRegPhoneViewModel.router;
    }

    // Lets the phone confirmation handlers reach the reporter.
    public static final DomikStatefulReporter reporterOf(SocialRegPhoneViewModel socialRegPhoneViewModel) {
        return socialRegPhoneViewModel.reporter;
    }

    public final PhoneConfirmationViewModel<DomikTrack> getRegController() {
        return this.regController;
    }
}
