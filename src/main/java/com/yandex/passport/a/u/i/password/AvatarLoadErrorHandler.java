/*
 * Logs a failed avatar load through Logger2 with its Throwable and then drops it; the shared
 * INSTANCE holds no state.
 */
package com.yandex.passport.a.u.i.password;

import com.yandex.passport.account.Logger2;
import com.yandex.passport.async.Consumer;

public final class AvatarLoadErrorHandler<T> implements Consumer<Throwable> {
    public static final AvatarLoadErrorHandler INSTANCE = new AvatarLoadErrorHandler<>();

    @Override
    public final void accept(Throwable it) {
        Logger2.error("Load avatar failed", it);
    }
}
