package com.yandex.passport.api.exception;

import androidx.annotation.NonNull;

import com.yandex.passport.api.PassportEnvironment;

/**
 * The login properties hold no client credentials for the environment.
 */
public class PassportCredentialsNotFoundException extends PassportException {
    public PassportCredentialsNotFoundException(@NonNull PassportEnvironment environment) {
        super("Credentials not found for environment " + environment);
    }
}
