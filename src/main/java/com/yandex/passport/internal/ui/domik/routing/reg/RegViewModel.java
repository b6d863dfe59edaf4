/*
 * View model for the registration screen, owning two interactions that are both registered through
 * addInteraction in the constructor. The social registration controller sends its results to a
 * RegTrackCallback. The login validator is offered to the base login fragment through the
 * ControllerProvider interface. The static errorsOf accessor lets the callback use the inherited
 * error mapper.
 */
package com.yandex.passport.internal.ui.domik.routing.reg;

import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.account.sync.LoginHelper;
import com.yandex.passport.auth.flow.LoginValidationViewModel;
import com.yandex.passport.auth.flow.SocialRegistrationViewModel;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.internal.ui.domik.DomikErrors;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;
import com.yandex.passport.internal.ui.domik.track.BaseLoginFragment;

public final class RegViewModel extends DomikBaseViewModel implements BaseLoginFragment.ControllerProvider {
    public final RegTrackCallback callback;
    public final SocialRegistrationViewModel regController;
    public final LoginValidationViewModel loginValidation;

    public RegViewModel(LoginHelper loginHelper, ClientChooser clientChooser, DomikRouter domikRouter, DomikStatefulReporter statefulReporter) {
        // The callback is built first and holds this view model, so it can be passed into the
        // registration controller; until a result arrives it only keeps the reference.
        RegTrackCallback regTrackCallback = new RegTrackCallback(this, statefulReporter, domikRouter);
        this.callback = regTrackCallback;
        // The instance returned by addInteraction is the one stored and used.
        this.regController = addInteraction(new SocialRegistrationViewModel(loginHelper, clientChooser, regTrackCallback));
        this.loginValidation = addInteraction(new LoginValidationViewModel(clientChooser));
    }

    // Lets the callback reach the inherited error mapper.
    public static final DomikErrors errorsOf(RegViewModel viewModel) {
        return viewModel.errors;
    }

    public final SocialRegistrationViewModel getRegController() {
        return this.regController;
    }

    @Override
    public LoginValidationViewModel getRegistrationController() {
        return this.loginValidation;
    }
}
