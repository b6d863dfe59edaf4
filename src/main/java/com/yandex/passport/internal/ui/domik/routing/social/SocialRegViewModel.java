/*
 * View model for the social registration screen, holding one social registration controller wired
 * to a SocialRegCallback. The callback is created with this view model before the controller, so
 * it can be passed into the controller, and the controller is registered through addCanceller.
 * errorsOf exposes the inherited error mapper to the callback, which uses it to turn failures into
 * error codes.
 */
package com.yandex.passport.internal.ui.domik.routing.social;

import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.account.sync.LoginHelper;
import com.yandex.passport.auth.flow.SocialRegistrationViewModel;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.internal.ui.domik.DomikErrors;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;
import com.yandex.passport.internal.ui.domik.routing.SocialRegRouter;

public final class SocialRegViewModel extends DomikBaseViewModel {
    public final SocialRegCallback callback;
    public final SocialRegistrationViewModel regController;

    public SocialRegViewModel(LoginHelper loginHelper, ClientChooser clientChooser, SocialRegRouter socialRegRouter, DomikStatefulReporter statefulReporter) {
        SocialRegCallback socialRegCallback = new SocialRegCallback(this, statefulReporter, socialRegRouter);
        this.callback = socialRegCallback;
        this.regController = addCanceller(new SocialRegistrationViewModel(loginHelper, clientChooser, socialRegCallback));
    }

    // Lets the callback reach the inherited error mapper.
    public static final DomikErrors errorsOf(SocialRegViewModel viewModel) {
        return viewModel.errors;
    }

    public final SocialRegistrationViewModel getRegController() {
        return this.regController;
    }
}
