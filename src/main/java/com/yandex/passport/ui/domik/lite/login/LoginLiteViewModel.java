/*
 * Backs the lite password step with one registration interaction. Either the track is registered
 * as it is, or a copy carrying the entered password is registered. Success goes to
 * PasswordSuccessHandler, which receives the reporter and router directly. Errors go to
 * PasswordErrorHandler, which reaches this view model's errors through accessErrors.
 */
package com.yandex.passport.ui.domik.lite.login;

import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.account.sync.LoginHelper;
import com.yandex.passport.auth.flow.RegisterLiteViewModel;
import com.yandex.passport.internal.ui.domik.DomikErrors;
import com.yandex.passport.internal.ui.domik.LiteTrack;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;
import com.yandex.passport.ui.domik.lite.LiteRegRouter;

import util.Checks;

public final class LoginLiteViewModel extends DomikBaseViewModel {

    public final RegisterLiteViewModel registerLiteInteraction;

    public LoginLiteViewModel(LoginHelper loginHelper, LiteRegRouter liteRegRouter, DomikStatefulReporter domikStatefulReporter) {
        Checks.checkThreeParams(loginHelper, "loginHelper", liteRegRouter, "liteRegRouter", domikStatefulReporter, "statefulReporter");
        // The router and reporter are passed only to the success handler and are not kept as
        // fields, so this view model cannot route on its own.
        this.registerLiteInteraction = addInteraction(new RegisterLiteViewModel(loginHelper, new PasswordSuccessHandler(domikStatefulReporter, liteRegRouter), new PasswordErrorHandler(this)));
    }

    /**
     * Gives the error handler, which holds only this view model, access to the base class's
     * errors.
     */
    public static final DomikErrors accessErrors(LoginLiteViewModel viewModel) {
        return viewModel.errors;
    }

    public final void registerLite(LiteTrack liteTrack) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liteTrack, "track");
        this.registerLiteInteraction.registerLite(liteTrack);
    }

    public final void registerLiteWithPassword(LiteTrack liteTrack, String password) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liteTrack, "currentTrack");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(password, "password");
        // Registers the track returned by withPassword rather than liteTrack itself, so the
        // password reaches registration only through that returned track.
        this.registerLiteInteraction.registerLite(liteTrack.withPassword(password));
    }
}
