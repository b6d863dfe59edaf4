/*
 * Exception that carries, in its public retryIntent field, an Intent for retrying auto-login.
 */
package com.yandex.passport.api.exception;

import android.content.Intent;

import androidx.annotation.NonNull;

public class PassportAutoLoginRetryRequiredException extends PassportException {

    @NonNull
    public Intent retryIntent;
}
