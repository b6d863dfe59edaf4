/*
 * Error callback paired with MapBitmapCallback in loadMap; a failed map download is only logged,
 * so the screen simply shows no map.
 */
package com.yandex.passport.suspicious.enter;

import com.yandex.passport.account.Logger2;
import com.yandex.passport.async.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class MapLoadErrorHandler<T> implements Consumer<Throwable> {
    public static final MapLoadErrorHandler INSTANCE = new MapLoadErrorHandler<>();

    @Override
    public final void accept(Throwable th) {
        Intrinsics.checkNotNullExpressionValue(th, "th");
        Logger2.error("Error loading map", th);
    }
}
