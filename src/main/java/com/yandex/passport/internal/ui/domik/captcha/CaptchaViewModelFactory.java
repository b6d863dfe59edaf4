/*
 * Dagger factory helper that builds a CaptchaViewModel from its six dependencies in constructor
 * order; the class is abstract, so it is used through its static newInstance.
 */
package com.yandex.passport.internal.ui.domik.captcha;

import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.account.sync.LoginHelper;
import com.yandex.passport.api.request.BitmapLoader;
import com.yandex.passport.internal.ui.domik.AuthRouter;
import com.yandex.passport.internal.ui.domik.DomikRouter;

public abstract class CaptchaViewModelFactory implements dagger.internal.Factory<CaptchaViewModel> {
  public static CaptchaViewModel newInstance(LoginHelper arg0, EventReporter arg1, BitmapLoader arg2,
      DomikRouter arg3, AuthRouter arg4, DomikStatefulReporter arg5) {
    // The argument order must match the CaptchaViewModel constructor.
    return new CaptchaViewModel(arg0, arg1, arg2, arg3, arg4, arg5);
  }
}
