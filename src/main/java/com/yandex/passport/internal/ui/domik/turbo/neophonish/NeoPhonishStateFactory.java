/*
 * Stateless singleton Callable that returns a new NeophonishAuthSmsFragment each time it is
 * called, so the SMS screen is created only on demand.
 */
package com.yandex.passport.internal.ui.domik.turbo.neophonish;

import java.util.concurrent.Callable;

public final class NeoPhonishStateFactory implements Callable<NeophonishAuthSmsFragment> {
    public static final NeoPhonishStateFactory INSTANCE = new NeoPhonishStateFactory();

    @Override
    public NeophonishAuthSmsFragment call() {
        return new NeophonishAuthSmsFragment();
    }
}
