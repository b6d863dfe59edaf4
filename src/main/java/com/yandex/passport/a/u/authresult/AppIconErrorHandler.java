/*
 * Error consumer for app-icon loading. The shared instance throws NullPointerException on a null
 * throwable; otherwise it logs the throwable as an error under a fixed message.
 */
package com.yandex.passport.a.u.authresult;

import com.yandex.passport.account.Logger2;
import com.yandex.passport.async.Consumer;

import java.util.Objects;

public final class AppIconErrorHandler<T> implements Consumer<Throwable> {
    public static final AppIconErrorHandler instance = new AppIconErrorHandler();

    @Override
    public final void accept(Throwable it) {
        // A null throwable fails here, before anything is logged.
        Objects.requireNonNull(it);
        Logger2.error("Error loading app icon", it);
    }
}
