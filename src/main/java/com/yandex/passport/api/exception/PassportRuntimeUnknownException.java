package com.yandex.passport.api.exception;

import androidx.annotation.NonNull;

/**
 * An unexpected failure inside the SDK, handed on unchecked.
 */
public class PassportRuntimeUnknownException extends RuntimeException {

    public PassportRuntimeUnknownException(@NonNull String message) {
        super(message);
    }

    public PassportRuntimeUnknownException(@NonNull Throwable cause) {
        super(cause);
    }
}
