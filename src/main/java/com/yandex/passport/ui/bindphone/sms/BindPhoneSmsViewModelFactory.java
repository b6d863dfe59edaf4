/*
 * Builds BindPhoneSmsViewModel for dependency injection by passing the interactor, router and
 * stateful reporter straight to its constructor; being abstract, the class is used only through
 * its static method.
 */
package com.yandex.passport.ui.bindphone.sms;

import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.ui.bindphone.BindPhoneInteractor;
import com.yandex.passport.internal.ui.domik.DomikRouter;

import dagger.internal.Factory;

public abstract class BindPhoneSmsViewModelFactory implements Factory<BindPhoneSmsViewModel> {
    public static BindPhoneSmsViewModel newInstance(BindPhoneInteractor bindPhoneInteractor,
                                                    DomikRouter domikRouter,
                                                    DomikStatefulReporter domikStatefulReporter) {
        return new BindPhoneSmsViewModel(bindPhoneInteractor,
                                         domikRouter,
                                         domikStatefulReporter);
    }
}
