package com.yandex.passport.internal.ui.domik.routing.socialcredentials;

import androidx.annotation.NonNull;

import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.account.sync.LoginHelper;
import com.yandex.passport.auth.flow.LoginValidationViewModel;
import com.yandex.passport.auth.flow.SocialRegistrationViewModel;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.internal.ui.domik.DomikErrors;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;
import com.yandex.passport.internal.ui.domik.routing.SocialRegRouter;
import com.yandex.passport.internal.ui.domik.track.BaseLoginFragment;

/**
 * Provides the client controller to the login fragment and runs social registration with the
 * entered credentials.
 */
public class SocialRegCredentialsViewModel extends DomikBaseViewModel implements BaseLoginFragment.ControllerProvider {
    @NonNull
    public final LoginValidationViewModel loginValidation;
    @NonNull
    public final SocialRegistrationViewModel regController;

    public SocialRegCredentialsViewModel(@NonNull ClientChooser clientChooser, @NonNull LoginHelper loginHelper, @NonNull SocialRegRouter socialRegRouter, @NonNull DomikStatefulReporter domikStatefulReporter) {
        // The client controller is created first; regController does not depend on it.
        this.loginValidation = addInteraction(new LoginValidationViewModel(clientChooser));
        // The callback receives this instance before regController is assigned, so it must not
        // read that field during construction.
        SocialRegCredentialsCallback socialRegCredentialsCallback = new SocialRegCredentialsCallback(this, domikStatefulReporter, socialRegRouter);
        this.regController = addInteraction(new SocialRegistrationViewModel(loginHelper, clientChooser, socialRegCredentialsCallback));
    }

    // Lets the callback reach the inherited error mapper.
    public static DomikErrors errorsOf(SocialRegCredentialsViewModel viewModel) {
        return viewModel.errors;
    }

    @Override
    @NonNull
    public LoginValidationViewModel getRegistrationController() {
        return this.loginValidation;
    }
}
