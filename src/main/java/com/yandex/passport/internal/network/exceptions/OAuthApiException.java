/*
 * Extends DescribedApiException with a code and details, both marked non-null and stored as given.
 */
package com.yandex.passport.internal.network.exceptions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OAuthApiException extends DescribedApiException {

    @NonNull
    public final String code;

    @NonNull
    public final String details;

    public OAuthApiException(@Nullable String message, @Nullable String description, @NonNull String code,
                             @NonNull String details) {
        super(message, description);
        this.code = code;
        this.details = details;
    }

    /**
     * Returns the code field, not details.
     */
    @NonNull
    public String getDisplayName() {
        return code;
    }
}
