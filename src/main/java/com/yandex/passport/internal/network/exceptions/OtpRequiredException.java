package com.yandex.passport.internal.network.exceptions;

import androidx.annotation.NonNull;

/**
 * The server asks for a one-time password before it signs in.
 */
public class OtpRequiredException extends ApiErrorException {

    public OtpRequiredException(@NonNull String message) {
        super(message);
    }
}
