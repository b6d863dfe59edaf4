/*
 * Gathers the helpers the account-not-found screen works through. The constructor stores each one
 * once in a final public field. The progress flag, the error translation and the single-shot error
 * events come from DomikBaseViewModel.
 */
package com.yandex.passport.internal.ui.domik.accountnotfound;

import androidx.annotation.NonNull;

import com.yandex.passport.account.sync.LoginHelper;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.preferences.ExperimentsSchema;
import com.yandex.passport.internal.ui.domik.RegistrationRouter;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;

/**
 * The view model of the screen shown when no account has the login that was entered; it goes on
 * to the registration.
 */
public class AccountNotFoundViewModel extends DomikBaseViewModel {
    @NonNull
    public final LoginHelper loginHelper;
    @NonNull
    public final ClientChooser clientChooser;
    @NonNull
    public final ExperimentsSchema experimentsSchema;
    @NonNull
    public final DomikStatefulReporter statefulReporter;
    /**
     * Unlike the password view model, which holds the sign-in router, this one holds the
     * registration router.
     */
    @NonNull
    public final RegistrationRouter registrationRouter;

    public AccountNotFoundViewModel(@NonNull LoginHelper loginHelper, @NonNull ClientChooser clientChooser,
                                    @NonNull ExperimentsSchema experimentsSchema, @NonNull DomikStatefulReporter statefulReporter,
                                    @NonNull RegistrationRouter registrationRouter) {
        this.loginHelper = loginHelper;
        this.clientChooser = clientChooser;
        this.experimentsSchema = experimentsSchema;
        this.statefulReporter = statefulReporter;
        this.registrationRouter = registrationRouter;
    }
}
