/*
 * Signals an API error that carries only a message, passed unchanged to ApiException;
 * ServerErrorException specializes it.
 */
package com.yandex.passport.internal.network.exceptions;

import androidx.annotation.NonNull;

public class ApiErrorException extends ApiException {

    public ApiErrorException(@NonNull String message) {
        super(message);
    }
}
