package com.yandex.passport.api.exception;

import androidx.annotation.NonNull;

/**
 * The request to the server failed or its answer could not be read.
 */
public class PassportIOException extends PassportException {
    public PassportIOException(@NonNull Throwable cause) {
        super(cause);
    }
}
