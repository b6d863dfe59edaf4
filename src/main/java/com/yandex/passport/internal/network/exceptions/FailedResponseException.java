package com.yandex.passport.internal.network.exceptions;

import androidx.annotation.NonNull;

/**
 * The server answered with a failure the client cannot act on.
 */
public class FailedResponseException extends ApiErrorException {

    public FailedResponseException(@NonNull String message) {
        super(message);
    }
}
