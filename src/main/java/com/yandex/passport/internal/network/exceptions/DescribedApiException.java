/*
 * Keeps the message and an optional description as public fields, alongside the message that is
 * also handed to ApiException.
 */
package com.yandex.passport.internal.network.exceptions;

import androidx.annotation.Nullable;

public class DescribedApiException extends ApiException {

    @Nullable
    public final String message;

    @Nullable
    public final String description;

    public DescribedApiException(@Nullable String message, @Nullable String description) {
        super(message);
        this.message = message;
        this.description = description;
    }

    /**
     * Returns the description field, which may be null.
     */
    @Nullable
    public String getCapabilities() {
        return description;
    }
}
