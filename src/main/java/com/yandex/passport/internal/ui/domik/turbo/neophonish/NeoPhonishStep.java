/*
 * Neophonish presenter with one view model. handleTrack passes the track and its step name to
 * authorizeSelectedUid. Outcomes go to a SuccessAuthHandler built from the reporter and router, or
 * to a RegTrackHandler holding this step. Errors go through the errors channel inherited from the
 * base presenter.
 */
package com.yandex.passport.internal.ui.domik.turbo.neophonish;

import androidx.annotation.NonNull;

import com.yandex.passport.account.ContextUtils;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.auth.flow.PhoneConfirmViewModel;
import com.yandex.passport.account.sync.LoginHelper;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.domik.track.AuthTrackPresenter;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;

import java.util.Objects;

/**
 * A step that is used to perform neophonish auth.
 * <p>
 * It passes the track to {@link PhoneConfirmViewModel}.
 */
public final class NeoPhonishStep extends AuthTrackPresenter<RegTrack> {
    @NonNull
    public final PhoneConfirmViewModel phonishStep;

    public NeoPhonishStep(@NonNull LoginHelper loginHelper,
                          @NonNull ClientChooser clientChooser,
                          @NonNull DomikRouter domikRouter,
                          @NonNull ContextUtils contextUtils,
                          @NonNull DomikStatefulReporter statefulReporter) {
        super(clientChooser, contextUtils);
        // The reporter and router are handed to SuccessAuthHandler here rather than kept in
        // fields, since this class uses them nowhere else.
        phonishStep = addInteraction(new PhoneConfirmViewModel(
                loginHelper,
                errors,
                new SuccessAuthHandler(statefulReporter, domikRouter),
                new RegTrackHandler(this)
        ));
    }

    @Override
    public void handleTrack(@NonNull RegTrack track) {
        // A null step name makes requireNonNull throw NullPointerException before any
        // authorization request is made.
        phonishStep.authorizeSelectedUid(track, Objects.requireNonNull(track.getStepName()));
    }
}
