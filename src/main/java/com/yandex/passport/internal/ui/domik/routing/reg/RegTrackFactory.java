/*
 * Shared Callable that builds a new RegFragment on each call.
 */
package com.yandex.passport.internal.ui.domik.routing.reg;

import java.util.concurrent.Callable;

public final class RegTrackFactory<V> implements Callable<RegFragment> {
    public static final RegTrackFactory INSTANCE = new RegTrackFactory<>();

    @Override
    public final RegFragment call() {
        return new RegFragment();
    }
}
