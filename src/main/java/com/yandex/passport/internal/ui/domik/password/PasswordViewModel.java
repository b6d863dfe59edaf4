/*
 * Holds what the sign-in password screen needs in final fields set once by the constructor. The
 * progress data, the error translation and the single-shot error events it exposes come from
 * DomikBaseViewModel.
 */
package com.yandex.passport.internal.ui.domik.password;

import androidx.annotation.NonNull;

import com.yandex.passport.account.sync.LoginHelper;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;

/**
 * The view model of the password screen of a sign-in flow.
 */
public class PasswordViewModel extends DomikBaseViewModel {
    @NonNull
    public final LoginHelper loginHelper;
    @NonNull
    public final DomikRouter domikRouter;
    @NonNull
    public final DomikStatefulReporter statefulReporter;

    public PasswordViewModel(@NonNull LoginHelper loginHelper, @NonNull DomikRouter domikRouter,
                             @NonNull DomikStatefulReporter statefulReporter) {
        this.loginHelper = loginHelper;
        this.domikRouter = domikRouter;
        this.statefulReporter = statefulReporter;
    }
}
