/*
 * Error callback for app icon loading that logs each Throwable it receives. The shared INSTANCE
 * keeps no state.
 */
package com.yandex.passport.a.u.authresult;

import com.yandex.passport.internal.Logger;
import com.yandex.passport.async.Consumer;

public final class AppIconLoadErrorHandler<T> implements Consumer<Throwable> {
    public static final AppIconLoadErrorHandler INSTANCE = new AppIconLoadErrorHandler();

    @Override
    public final void accept(Throwable e) {
        Logger.error("Error loading app icon", e);
    }
}
