package com.yandex.passport.api.exception;

import androidx.annotation.NonNull;

import com.yandex.passport.api.PassportUid;

/**
 * The account is known but its master token was refused; it has to sign in again.
 */
public class PassportAccountNotAuthorizedException extends PassportException {
    public PassportAccountNotAuthorizedException() {
        super("Account not authorized");
    }

    public PassportAccountNotAuthorizedException(@NonNull PassportUid uid) {
        super("Account with uid " + uid + " not authorized");
    }
}
