/*
 * Sends a magic link for a LiteTrack through one ReturnPathViewModel, which callers reach through
 * getMagicLinkSender. Its success and error callbacks hold this view model, and the static access
 * methods give them two routes in: showMagicLinkSent, which records MagicLinkEvent.magicLinkSent
 * and posts the lite track through authRouter, and accessShowError, which turns a throwable into
 * an error code and posts it to the base class's error event.
 */
package com.yandex.passport.domik.lite;

import androidx.annotation.NonNull;

import com.yandex.passport.account.ContextUtils;
import com.yandex.passport.account.PassportProperties2;
import com.yandex.passport.analytics.DeviceInfoProvider;
import com.yandex.passport.internal.analytics.AnalyticsEvents.MagicLinkEvent;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.auth.flow.ReturnPathViewModel;
import com.yandex.passport.internal.ui.domik.AuthRouter;
import com.yandex.passport.internal.ui.domik.LiteTrack;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;

public final class MagicLinkViewModel extends DomikBaseViewModel {

    public final ReturnPathViewModel magicLinkSender;
    public final AuthRouter authRouter;
    public final DomikStatefulReporter statefulReporter;

    public MagicLinkViewModel(ClientChooser clientChooser,
                              ContextUtils contextUtils,
                              DeviceInfoProvider analyticsHelper,
                              PassportProperties2 properties,
                              AuthRouter authRouter,
                              DomikStatefulReporter statefulReporter
    ) {
        this.authRouter = authRouter;
        this.statefulReporter = statefulReporter;
        // Properties arrive already typed as PassportProperties2, so no cast is needed here,
        // unlike in DomikViewModel.
        magicLinkSender = registerInteraction(new ReturnPathViewModel(
                clientChooser,
                contextUtils,
                analyticsHelper,
                properties,
                new OnSuccessReference(this),
                new OnErrorReference(this)
        ));
    }

    public static final void accessShowMagicLinkSent(MagicLinkViewModel viewModel, LiteTrack liteTrack, boolean isRegistration) {
        viewModel.showMagicLinkSent(liteTrack, isRegistration);
    }

    public final ReturnPathViewModel getMagicLinkSender() {
        return magicLinkSender;
    }

    public final void showMagicLinkSent(@NonNull LiteTrack liteTrack, boolean isRegistration) {
        statefulReporter.reportEvent(MagicLinkEvent.magicLinkSent);
        // Same posting call as DomikViewModel.showMagicLinkSent, but recorded under MagicLinkEvent
        // rather than AuthEvent.
        AuthRouter.postLiteTrack$default(authRouter, liteTrack, false, 2, null);
    }

    public static final void accessShowError(MagicLinkViewModel viewModel, LiteTrack liteTrack, Throwable e) {
        // Converts the throwable with exceptionToErrorCode of the inherited errors object and
        // posts the resulting code; progress state is left as it is.
        viewModel.getErrorCodeEvent().postValue(viewModel.errors.exceptionToErrorCode(e));
    }
}
