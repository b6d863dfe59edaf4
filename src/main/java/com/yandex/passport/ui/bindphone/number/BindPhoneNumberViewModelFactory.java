package com.yandex.passport.ui.bindphone.number;

import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.ui.bindphone.BindPhoneInteractor;
import com.yandex.passport.internal.ui.domik.DomikRouter;

import dagger.internal.d_2;

/**
 * Builds the view model with arguments in constructor order. A new constructor dependency has to
 * be added here too.
 */
public abstract class BindPhoneNumberViewModelFactory implements d_2<BindPhoneNumberViewModel> {
    public static BindPhoneNumberViewModel newInstance(BindPhoneInteractor bindPhoneInteractor,
                                                       DomikRouter domikRouter,
                                                       DomikStatefulReporter domikStatefulReporter) {
        return new BindPhoneNumberViewModel(bindPhoneInteractor,
                                            domikRouter,
                                            domikStatefulReporter);
    }
}
