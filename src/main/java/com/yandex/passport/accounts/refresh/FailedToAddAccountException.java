package com.yandex.passport.accounts.refresh;

import androidx.annotation.NonNull;

/**
 * The device's AccountManager did not take in an account that sign-in gave.
 */
public class FailedToAddAccountException extends Exception {

    public FailedToAddAccountException(@NonNull String message) {
        super(message);
    }
}
