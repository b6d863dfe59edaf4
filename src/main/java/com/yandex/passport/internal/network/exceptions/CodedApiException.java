/*
 * Adds a non-null error code to the message and description of DescribedApiException;
 * ExtendedApiException subclasses it unchanged.
 */
package com.yandex.passport.internal.network.exceptions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CodedApiException extends DescribedApiException {

    @NonNull
    public final String errorCode;

    public CodedApiException(@Nullable String message, @Nullable String description, @NonNull String errorCode) {
        super(message, description);
        this.errorCode = errorCode;
    }

}
