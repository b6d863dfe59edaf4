/*
 * Shared error sink for avatar loading that logs each failure as "Load avatar failed" with its
 * throwable. ERROR_CONSUMER is the single instance, kept for reuse.
 */
package com.yandex.passport.internal.ui.domik.social.avatar;

import com.yandex.passport.internal.Logger;
import com.yandex.passport.async.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class AvatarErrorConsumer<T> implements Consumer<Throwable> {
    public static final AvatarErrorConsumer ERROR_CONSUMER = new AvatarErrorConsumer<>();

    @Override
    public final void accept(Throwable e) {
        // A null throwable fails here, before anything is logged.
        Intrinsics.checkNotNull(e);
        Logger.error("Load avatar failed", e);
    }
}
