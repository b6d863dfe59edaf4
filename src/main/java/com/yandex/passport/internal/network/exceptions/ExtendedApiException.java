/*
 * Passes the message, description and error code straight to CodedApiException and adds no state
 * of its own.
 */
package com.yandex.passport.internal.network.exceptions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ExtendedApiException extends CodedApiException {

    public ExtendedApiException(@Nullable String message, @Nullable String description, @NonNull String errorCode) {
        super(message, description, errorCode);
    }

}
