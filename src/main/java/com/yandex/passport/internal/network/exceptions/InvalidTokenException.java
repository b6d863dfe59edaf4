/*
 * Reports an invalid token, and the no-argument constructor supplies the fixed message "Invalid
 * token".
 */
package com.yandex.passport.internal.network.exceptions;

import androidx.annotation.NonNull;

public class InvalidTokenException extends ApiException {

    public InvalidTokenException() {
        super("Invalid token");
    }

    public InvalidTokenException(@NonNull String message) {
        super(message);
    }
}
