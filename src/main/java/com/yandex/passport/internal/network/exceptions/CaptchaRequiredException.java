package com.yandex.passport.internal.network.exceptions;

import androidx.annotation.NonNull;

/**
 * The server asks for a captcha before it signs in.
 */
public class CaptchaRequiredException extends ApiErrorException {

    public CaptchaRequiredException(@NonNull String message) {
        super(message);
    }
}
