package com.yandex.passport.api.exception;

import androidx.annotation.NonNull;

/**
 * No account could be signed in automatically.
 */
public class PassportAutoLoginImpossibleException extends PassportException {
    public PassportAutoLoginImpossibleException(@NonNull String message) {
        super(message);
    }
}
