/*
 * Stateless handler for avatar load failures. It logs the throwable as a warning and leaves the
 * image untouched, so the single INSTANCE can be shared.
 */
package com.yandex.passport.accounts.list;

import com.yandex.passport.internal.Logger;
import com.yandex.passport.async.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class AvatarErrorConsumer<T> implements Consumer<Throwable> {
    public static final AvatarErrorConsumer INSTANCE = new AvatarErrorConsumer();

    @Override
    public final void accept(Throwable th) {
        Intrinsics.checkNotNullExpressionValue(th, "th");
        Logger.warn("Load avatar failed", th);
    }
}
