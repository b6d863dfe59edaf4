package com.yandex.passport.accounts.list;

import com.yandex.passport.internal.Logger;
import com.yandex.passport.async.Consumer;

import compare.g_2;

/**
 * Avatar load failures are only logged as warnings, and the view keeps its current image. One
 * shared instance is used.
 */
public final class AvatarErrorConsumer<T> implements Consumer<Throwable> {
    public static final AvatarErrorConsumer INSTANCE = new AvatarErrorConsumer();

    @Override
    public final void accept(Throwable th) {
        g_2.e(th, "th");
        Logger.warn("Load avatar failed", th);
    }
}
