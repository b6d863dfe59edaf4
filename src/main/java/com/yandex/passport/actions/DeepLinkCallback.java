package com.yandex.passport.actions;

import androidx.annotation.Nullable;

import java.util.Map;

/**
 * The error of a VK sign-in result: the code, or the reason and description the response carried.
 */
public class DeepLinkCallback {

    public final int errorCode;

    @Nullable
    public final String errorReason;

    @Nullable
    public final String errorDescription;

    public DeepLinkCallback(int errorCode) {
        this.errorCode = errorCode;
        this.errorReason = null;
        this.errorDescription = null;
    }

    public DeepLinkCallback(@Nullable Map<String, String> response) {
        this.errorCode = 0;
        this.errorReason = response != null ? response.get("error_reason") : null;
        this.errorDescription = response != null ? response.get("error_description") : null;
    }
}
