package com.yandex.music.sdk.helper.foreground.core;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class UnsupportedUriErrors {
    // Null-checks the uri under the given parameter name, then builds the exception to throw.
    public static UnsupportedOperationException createUnsupportedOperation(Uri uri, String str) {
        Intrinsics.checkNotNullParameter(uri, str);
        // Returned rather than thrown, so callers must throw it themselves.
        return new UnsupportedOperationException();
    }
}
