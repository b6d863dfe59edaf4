package com.yandex.passport.internal.network.exceptions;

import androidx.annotation.NonNull;

/**
 * Base of the failures the sign-in server reports in its answers; the message is the server's
 * error code.
 */
public class ApiException extends Exception {

    public ApiException(@NonNull String message) {
        super(message);
    }
}
