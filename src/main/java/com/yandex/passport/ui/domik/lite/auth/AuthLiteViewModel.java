/*
 * Backs the lite phone-entry step with two interactions: phone confirmation and lite registration.
 * Phone confirmation reports through PhoneSmsSentHandler and PhoneConfirmedHandler. Registration
 * reports through PhoneSuccessHandler and PhoneErrorHandler. All four handlers are built with this
 * view model and can reach its errors, router, reporter and registration interaction through the
 * static accessors.
 */
package com.yandex.passport.ui.domik.lite.auth;

import com.yandex.passport.account.ContextUtils;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.account.sync.LoginHelper;
import com.yandex.passport.auth.flow.PhoneConfirmationViewModel;
import com.yandex.passport.auth.flow.RegisterLiteViewModel;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.internal.ui.domik.DomikErrors;
import com.yandex.passport.internal.ui.domik.LiteTrack;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;
import com.yandex.passport.ui.domik.lite.LiteRegRouter;

import util.Checks;

public final class AuthLiteViewModel extends DomikBaseViewModel {

    public final LiteRegRouter liteRegRouter;

    public final DomikStatefulReporter statefulReporter;

    public final PhoneConfirmationViewModel<LiteTrack> phoneConfirmationInteraction;

    public final RegisterLiteViewModel registerLiteInteraction;

    public AuthLiteViewModel(ClientChooser clientChooser, LoginHelper loginHelper, LiteRegRouter liteRegRouter, ContextUtils contextUtils, DomikStatefulReporter domikStatefulReporter) {
        // The superclass constructor takes no arguments, so clientChooser and contextUtils are
        // used only by the phone-confirmation interaction.
        Checks.checkFiveParams(clientChooser, "clientChooser", loginHelper, "loginHelper", liteRegRouter, "liteRegRouter", contextUtils, "contextUtils", domikStatefulReporter, "statefulReporter");
        this.liteRegRouter = liteRegRouter;
        this.statefulReporter = domikStatefulReporter;
        DomikErrors domikErrors = this.errors;
        // The base class's errors object is checked before being shared, because phone
        // confirmation reports its failures into that same object.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(domikErrors, "errors");
        // Phone confirmation is created before registration, so registerLiteInteraction is still
        // unset while these handlers are constructed.
        this.phoneConfirmationInteraction = addInteraction(new PhoneConfirmationViewModel(clientChooser, contextUtils, domikErrors, new PhoneSmsSentHandler(this), new PhoneConfirmedHandler(this)));
        this.registerLiteInteraction = addInteraction(new RegisterLiteViewModel(loginHelper, new PhoneSuccessHandler(this), new PhoneErrorHandler(this)));
    }

    public static final DomikErrors accessErrors(AuthLiteViewModel viewModel) {
        return viewModel.errors;
    }

    public static final LiteRegRouter accessLiteRegRouter(AuthLiteViewModel viewModel) {
        return viewModel.liteRegRouter;
    }

    /**
     * Lets code holding only this view model, such as the confirmation handlers, start
     * registration.
     */
    public static final RegisterLiteViewModel accessRegisterLiteInteraction(AuthLiteViewModel viewModel) {
        return viewModel.registerLiteInteraction;
    }

    public static final DomikStatefulReporter accessStatefulReporter(AuthLiteViewModel viewModel) {
        return viewModel.statefulReporter;
    }

    /**
     * Exposes phone confirmation, whose confirmed and SMS-sent results come back through the
     * handlers given above.
     */
    public final PhoneConfirmationViewModel<LiteTrack> getPhoneConfirmationInteraction() {
        return this.phoneConfirmationInteraction;
    }

    /**
     * Starts registration directly, without the router's field checks.
     */
    public final void registerLite(LiteTrack liteTrack) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liteTrack, "track");
        this.registerLiteInteraction.registerLite(liteTrack);
    }
}
