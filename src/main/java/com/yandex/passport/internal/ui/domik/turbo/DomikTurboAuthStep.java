/*
 * Turbo auth presenter that builds four view models in its constructor. Each is registered through
 * addInteraction with the shared errors channel and a handler holding this step. handleTrack picks
 * the first matching path: phonish registration, name suggestion through processTrack, or a direct
 * registration result. The phonishStep and socialStep view models are wired here, but handleTrack
 * never calls them.
 */
package com.yandex.passport.internal.ui.domik.turbo;

import androidx.annotation.NonNull;

import com.yandex.passport.account.ContextUtils;
import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.internal.analytics.AnalyticsEvents.StatusEvent;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.auth.flow.PhoneConfirmViewModel;
import com.yandex.passport.auth.flow.RegisterNeoPViewModel;
import com.yandex.passport.auth.flow.RegisterPhoneViewModel;
import com.yandex.passport.auth.flow.SuggestViewModel;
import com.yandex.passport.internal.parcel.TurboAuthParams;
import com.yandex.passport.account.sync.LoginHelper;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.domik.RegistrationRouter;
import com.yandex.passport.internal.ui.domik.track.AuthTrackPresenter;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;

/**
 * A step that is used to perform turbo auth.
 * <p>
 * Depending on situation, it can pass track to
 * <li>{@link RegisterPhoneViewModel} for phonish auth
 * <li>{@link SuggestViewModel} when turbo auth params contain first and last name
 * <li>{@link RegistrationRouter} otherwise
 */
public final class DomikTurboAuthStep extends AuthTrackPresenter<RegTrack> {
    @NonNull
    public final RegisterPhoneViewModel loginStep;
    @NonNull
    public final PhoneConfirmViewModel phonishStep;
    @NonNull
    public final RegisterNeoPViewModel socialStep;
    @NonNull
    public final SuggestViewModel nameStep;
    @NonNull
    public final RegistrationRouter regRouter;
    @NonNull
    public final DomikStatefulReporter statefulReporter;

    public DomikTurboAuthStep(@NonNull LoginHelper loginHelper, @NonNull final EventReporter eventReporter,
                              @NonNull ClientChooser clientChooser,
                              @NonNull final DomikRouter domikRouter,
                              @NonNull RegistrationRouter regRouter,
                              @NonNull DomikStatefulReporter statefulReporter,
                              @NonNull ContextUtils contextUtils) {
        super(clientChooser, contextUtils);
        this.regRouter = regRouter;
        this.statefulReporter = statefulReporter;
        // loginStep and socialStep each get their own RegistrationSuccessHandler, both built
        // around the same DomikRouter.
        loginStep = addInteraction(new RegisterPhoneViewModel(
                loginHelper,
                errors,
                new RegistrationSuccessHandler(this, domikRouter)
        ));
        phonishStep = addInteraction(new PhoneConfirmViewModel(
                loginHelper,
                errors,
                new PhonishAuthSuccessHandler(this, domikRouter),
                new PhoneConfirmationErrorHandler(this)
        ));
        socialStep = addInteraction(new RegisterNeoPViewModel(
                loginHelper,
                errors,
                new RegistrationSuccessHandler(this, domikRouter)
        ));
        nameStep = addInteraction(new SuggestViewModel(
                clientChooser,
                errors,
                new SuggestionsHandler(this)
        ));
    }

    public final void processTrack(RegTrack track) {
        // Only starts the suggestion request. Its outcome comes back through the
        // SuggestionsHandler registered for nameStep.
        nameStep.suggest(track);
    }

    @Override
    public void handleTrack(@NonNull RegTrack track) {
        TurboAuthParams tap = track.getLoginProperties().getTurboAuthParams();
        // The phonish test runs first. Example: turbo params with both names, but an onlyPhonish
        // filter, still goes to registerPhone and the names are ignored.
        if (track.isPhonishAuth() || track.getLoginProperties().getFilter().getOnlyPhonish()) {
            loginStep.registerPhone(track);
        } else if (tap != null && tap.getFirstName() != null && tap.getLastName() != null) {
            processTrack(track.withNames(tap.getFirstName(), tap.getLastName()));
        } else {
            // The username status is reported before the result is posted with false.
            statefulReporter.reportStatus(StatusEvent.username);
            regRouter.postRegistrationResult(track, false);
        }
    }
}
