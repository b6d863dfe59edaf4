/*
 * Runs the name step of lite registration. In the constructor it builds a RegisterLiteViewModel
 * with success and error handlers that receive this view model, and registers it through
 * addInteraction. The static getters expose the errors, router and reporter to any code that holds
 * a LiteRegViewModel reference. submitTrack sends a track straight to registerLite. submitName
 * first checks both names, then records the username-input screen event, and then asks the router
 * to continue with the named track.
 */
package com.yandex.passport.internal.ui.domik.litereg.username;

import androidx.annotation.NonNull;

import com.yandex.passport.internal.analytics.AnalyticsEvents.ScreenEvent;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.account.sync.LoginHelper;
import com.yandex.passport.auth.flow.RegisterLiteViewModel;
import com.yandex.passport.ui.common.EventError;
import com.yandex.passport.internal.ui.domik.DomikErrors;
import com.yandex.passport.internal.ui.domik.LiteTrack;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;
import com.yandex.passport.ui.domik.lite.LiteRegRouter;

public final class LiteRegViewModel extends DomikBaseViewModel {
    public final RegisterLiteViewModel nameHelper;
    public final LiteRegRouter liteRegRouter;
    public final DomikStatefulReporter statefulReporter;

    public LiteRegViewModel(@NonNull LoginHelper loginHelper,
                            @NonNull LiteRegRouter liteRegRouter,
                            @NonNull DomikStatefulReporter statefulReporter) {
        this.liteRegRouter = liteRegRouter;
        this.statefulReporter = statefulReporter;
        // The router and reporter are assigned before the handlers are given this, so both fields
        // are already set when the handlers receive it.
        nameHelper = addInteraction(new RegisterLiteViewModel(loginHelper,
                new RegSuccessHandler(this),
                new RegErrorHandler(this)));
    }

    public static final DomikErrors getDomikErrors(LiteRegViewModel viewModel) {
        return viewModel.errors;
    }

    public static final LiteRegRouter getLiteRegRouter(LiteRegViewModel viewModel) {
        return viewModel.liteRegRouter;
    }

    public static final DomikStatefulReporter getStatefulReporter(LiteRegViewModel viewModel) {
        return viewModel.statefulReporter;
    }

    public final void submitTrack(@NonNull LiteTrack track) {
        nameHelper.registerLite(track);
    }

    public final void submitName(@NonNull LiteTrack track, @NonNull String firstName, @NonNull String lastName) {
        // The first name is checked first, so when both names are empty only first_name.empty is
        // posted. Only a zero-length string counts as empty: a name made only of spaces passes.
        if (firstName.isEmpty()) {
            getErrorCodeEvent().postValue(new EventError("first_name.empty"));
            return;
        }
        // For example, ("Ann", "") posts last_name.empty and returns before any event is reported
        // or any routing happens.
        if (lastName.isEmpty()) {
            getErrorCodeEvent().postValue(new EventError("last_name.empty"));
            return;
        }

        statefulReporter.reportEvent(ScreenEvent.usernameInput);
        // The router receives a copy of the track carrying both names, together with the
        // registration helper.
        liteRegRouter.continueRegistration(track.withName(firstName, lastName), nameHelper);
    }
}
