/*
 * Logs app icon loading failures along with the Throwable it receives. It holds no fields, so the
 * static INSTANCE can be reused.
 */
package com.yandex.passport.a.u.authresult;

import com.yandex.passport.internal.Logger;
import com.yandex.passport.async.Consumer;

public final class AppIconLoadErrorLogger<T> implements Consumer<Throwable> {
    public static final AppIconLoadErrorLogger INSTANCE = new AppIconLoadErrorLogger();

    @Override
    public final void accept(Throwable e) {
        Logger.error("Error loading app icon", e);
    }
}
