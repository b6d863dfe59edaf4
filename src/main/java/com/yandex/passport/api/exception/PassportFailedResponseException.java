package com.yandex.passport.api.exception;

import androidx.annotation.Nullable;

/**
 * The server answered with an error; the message is the server's.
 */
public class PassportFailedResponseException extends PassportException {
    public PassportFailedResponseException(@Nullable String message) {
        super(String.valueOf(message));
    }
}
