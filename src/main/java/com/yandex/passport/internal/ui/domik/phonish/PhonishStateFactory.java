/*
 * Stateless singleton Callable that returns a new AuthBySmsFragment on every call, so a caller can
 * create the screen only when it is needed.
 */
package com.yandex.passport.internal.ui.domik.phonish;

import java.util.concurrent.Callable;

public final class PhonishStateFactory implements Callable<AuthBySmsFragment> {
    public static final PhonishStateFactory INSTANCE = new PhonishStateFactory();

    @Override
    public AuthBySmsFragment call() {
        return new AuthBySmsFragment();
    }
}
