package com.yandex.passport.api.exception;

import androidx.annotation.NonNull;

/**
 * Base of the failures the SDK hands to the host application.
 */
public class PassportException extends Exception {

    public PassportException() {
        super();
    }

    public PassportException(@NonNull String message) {
        super(message);
    }

    public PassportException(@NonNull Throwable cause) {
        super(cause);
    }
}
