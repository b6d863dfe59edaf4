package com.yandex.passport.a.u.i.login;

import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;

/**
 * The view model of the Smart Lock step of the login screen, which has no state of its own beyond
 * the base's errors and loading.
 */
public class DomikSmartLockViewModel extends DomikBaseViewModel {
}
