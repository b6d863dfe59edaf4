/*
 * Holds the controllers the personal-info screen uses for the registration steps after name entry.
 * Each controller is registered with addCanceller and shares the view model's errors holder. Each
 * also gets consumers that route its results to the reporter and to the domik or registration
 * router. startRegistration runs only the suggestion controller; the others are reached through
 * their fields or the static getters.
 */
package com.yandex.passport.ui.domik.callbacks;

import com.yandex.passport.account.ContextUtils;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.auth.flow.PhoneConfirmViewModel;
import com.yandex.passport.auth.flow.PhoneConfirmationViewModel;
import com.yandex.passport.auth.flow.RegisterNeoPViewModel;
import com.yandex.passport.auth.flow.RegisterPhoneViewModel;
import com.yandex.passport.auth.flow.SuggestViewModel;
import com.yandex.passport.account.sync.LoginHelper;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.domik.RegistrationRouter;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;

public final class PersonalInfoViewModel extends DomikBaseViewModel {
    public final RegisterPhoneViewModel loginController;

    public final PhoneConfirmationViewModel<RegTrack> registrationController;

    public final PhoneConfirmViewModel authController;

    public final RegisterNeoPViewModel reloginController;

    public final SuggestViewModel neophonishController;

    /**
     * loginController is the controller the fragment's skip action calls registerPhone on.
     * AuthorizeByTrackConsumer, TrackSender and AccountSuggestionsConsumer receive this instance
     * while the constructor is still assigning fields, so they must not read the controllers
     * during construction.
     */
    public PersonalInfoViewModel(final LoginHelper loginHelper, final ClientChooser clientChooser, final DomikRouter domikRouter, final RegistrationRouter regRouter, final DomikStatefulReporter statefulReporter, final ContextUtils contextUtils) {
        this.loginController = addCanceller(new RegisterPhoneViewModel(loginHelper,
                errors, new SuccessPhonishAuthConsumer(statefulReporter, domikRouter)));
        this.registrationController = addCanceller(new PhoneConfirmationViewModel<>(clientChooser,
                contextUtils, errors, new SmsSentConsumer(statefulReporter, regRouter),
                new AuthorizeByTrackConsumer(this)));
        this.authController = addCanceller(new PhoneConfirmViewModel(loginHelper,
                errors, new SuccessNeoPhonishAuthConsumer(statefulReporter, domikRouter), new TrackSender(this)));
        this.reloginController = addCanceller(new RegisterNeoPViewModel(loginHelper,
                errors, new SuccessNeoPhonishRegConsumer(statefulReporter, domikRouter)));
        this.neophonishController = addCanceller(new SuggestViewModel(clientChooser,
                errors, new AccountSuggestionsConsumer(this, statefulReporter, regRouter)));
    }

    /**
     * The static accessors return the stored controllers as they are. A null view model argument
     * throws NullPointerException.
     */
    public static final PhoneConfirmViewModel getAuthController(PersonalInfoViewModel viewModel) {
        return viewModel.authController;
    }

    public static final RegisterNeoPViewModel getReloginController(PersonalInfoViewModel viewModel) {
        return viewModel.reloginController;
    }

    public static final PhoneConfirmationViewModel<RegTrack> getRegistrationController(PersonalInfoViewModel viewModel) {
        return viewModel.registrationController;
    }

    /**
     * Hands the track to the suggestion controller. What happens next depends on the
     * AccountSuggestionsConsumer passed to it in the constructor.
     */
    public final void startRegistration(RegTrack regTrack) {
        this.neophonishController.suggest(regTrack);
    }
}
