/*
 * Supplies a fresh TurboAuthFragment on every call, through one shared INSTANCE, for code that
 * takes a Callable factory.
 */
package com.yandex.passport.a.u.i.viewmodel;

import java.util.concurrent.Callable;

public final class ViewModelCallable<V> implements Callable<TurboAuthFragment> {
    public static final ViewModelCallable INSTANCE = new ViewModelCallable();

    @Override
    public final TurboAuthFragment call() {
        return new TurboAuthFragment();
    }
}
