/*
 * Starts social registration by running a RegistrationCheckViewModel on a track. The constructor
 * builds three handlers for its outcomes. StartErrorHandler gets this model, which exposes its
 * errors through getErrors. StartSuccessHandler gets SocialRegRouter, and RegNotRequiredHandler
 * gets the two reporters and DomikRouter. Callers start the check through setCurrentTrack.
 */
package com.yandex.passport.internal.ui.domik.social.track;

import com.yandex.passport.account.ContextUtils;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.auth.flow.RegistrationCheckViewModel;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.internal.ui.domik.DomikErrors;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;
import com.yandex.passport.internal.ui.domik.routing.DomikTrack;
import com.yandex.passport.internal.ui.domik.routing.SocialRegRouter;

import kotlin.jvm.internal.Intrinsics;

public final class SocialRegTrackViewModel extends DomikBaseViewModel {

    public final RegistrationCheckViewModel viewModel;

    public SocialRegTrackViewModel(ClientChooser clientChooser, ContextUtils contextUtils,
                                   SocialRegRouter socialRegRouter, EventReporter eventReporter,
                                   DomikStatefulReporter statefulReporter, DomikRouter domikRouter) {
        super();
        Intrinsics.checkNotNullParameter(clientChooser, "clientChooser");
        Intrinsics.checkNotNullParameter(contextUtils, "contextUtils");
        Intrinsics.checkNotNullParameter(socialRegRouter, "socialRegRouter");
        Intrinsics.checkNotNullParameter(eventReporter, "eventReporter");
        Intrinsics.checkNotNullParameter(statefulReporter, "statefulReporter");
        Intrinsics.checkNotNullParameter(domikRouter, "domikRouter");
        // socialRegRouter, eventReporter, statefulReporter and domikRouter are not stored in this
        // model; they live only inside the handlers, so this model keeps no routing state of its
        // own.
        this.viewModel = addViewModel(new RegistrationCheckViewModel(clientChooser, contextUtils,
                new StartErrorHandler(this), new StartSuccessHandler(socialRegRouter),
                new RegNotRequiredHandler(eventReporter, statefulReporter, domikRouter)));
    }

    // Accessor for the handler classes of this package.
    public static final DomikErrors getErrors(SocialRegTrackViewModel viewModel) {
        return viewModel.errors;
    }

    public final void setCurrentTrack(DomikTrack currentTrack) {
        Intrinsics.checkNotNullParameter(currentTrack, "currentTrack");
        // Each call passes the given track to viewModel.start; the track is not kept in this
        // model.
        this.viewModel.start(currentTrack);
    }
}
