/*
 * Holds the view models for a registration screen: one validates logins and the other performs the
 * registration. Both are built in the constructor and passed through addInteraction. The
 * registration model reports outcomes to a RegistrationListener that holds this component, the
 * reporter and the router. getRegistrationController hands the login validator to screens that
 * request it through BaseLoginFragment.ControllerProvider.
 */
package com.yandex.passport.a.u.i.registration;

import androidx.annotation.NonNull;

import com.yandex.passport.auth.flow.LoginValidationViewModel;
import com.yandex.passport.auth.flow.RegisterViewModel;
import com.yandex.passport.account.sync.LoginHelper;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;
import com.yandex.passport.internal.ui.domik.track.BaseLoginFragment;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;

public class RegistrationComponent extends DomikBaseViewModel implements BaseLoginFragment.ControllerProvider {

    @NonNull
    public final LoginValidationViewModel loginValidation;

    @NonNull
    public final RegisterViewModel domikController;

    public RegistrationComponent(@NonNull LoginHelper loginHelper,
                                 @NonNull ClientChooser clientChooser,
                                 @NonNull DomikRouter domikRouter,
                                 @NonNull DomikStatefulReporter reporter) {
        loginValidation = addInteraction(new LoginValidationViewModel(clientChooser));

        RegistrationListener registrationListener = new RegistrationListener(this, reporter, domikRouter);
        // Shares the inherited errors object of the base view model with the registration view
        // model.
        domikController = addInteraction(new RegisterViewModel(loginHelper, errors, registrationListener));
    }

    @NonNull
    @Override
    public LoginValidationViewModel getRegistrationController() {
        return loginValidation;
    }
}
