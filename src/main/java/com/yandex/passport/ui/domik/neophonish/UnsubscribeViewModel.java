/*
 * Starts neophonish registration for a RegTrack. It does so through a RegisterNeoPViewModel
 * registered with addInteraction. That helper gets the login helper, this view model's inherited
 * errors, and a success handler tied to this view model and the stateful reporter. registerNeoP
 * only forwards the track to it. The static getDomikRouter exposes the router to code that holds
 * an instance.
 */
package com.yandex.passport.ui.domik.neophonish;

import androidx.annotation.NonNull;

import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.account.sync.LoginHelper;
import com.yandex.passport.auth.flow.RegisterNeoPViewModel;
import com.yandex.passport.internal.ui.domik.DomikErrors;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;

public final class UnsubscribeViewModel extends DomikBaseViewModel {
    public final DomikRouter domikRouter;
    public final RegisterNeoPViewModel unsubscribeHelper;

    public UnsubscribeViewModel(@NonNull DomikRouter domikRouter,
                                @NonNull LoginHelper loginHelper,
                                @NonNull DomikStatefulReporter statefulReporter) {
        super();
        this.domikRouter = domikRouter;

        // The inherited errors are read after super() has run, so the helper gets the base class
        // instance.
        DomikErrors errors = this.errors;
        unsubscribeHelper = addInteraction(new RegisterNeoPViewModel(loginHelper,
                errors,
                new NeophonishRegSuccessHandler(this, statefulReporter)));
    }

    public static final DomikRouter getDomikRouter(UnsubscribeViewModel viewModel) {
        return viewModel.domikRouter;
    }

    public final void registerNeoP(@NonNull RegTrack currentTrack) {
        unsubscribeHelper.registerNeoP(currentTrack);
    }
}
