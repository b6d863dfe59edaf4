/*
 * Dagger factory with no dependencies, in which every call to get returns a new
 * DomikSmartLockViewModel through the static newInstance.
 */
package com.yandex.passport.a.u.i.login;

import dagger.internal.Factory;

public final class DomikViewModelFactory implements Factory<DomikSmartLockViewModel> {

    public static DomikSmartLockViewModel newInstance() {
        return new DomikSmartLockViewModel();
    }

    @Override
    public DomikSmartLockViewModel get() {
        return newInstance();
    }
}
