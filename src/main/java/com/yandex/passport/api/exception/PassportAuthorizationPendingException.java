package com.yandex.passport.api.exception;

/**
 * The sign-in the token stands for is not confirmed yet; the same call may pass later.
 */
public class PassportAuthorizationPendingException extends PassportException {
    public PassportAuthorizationPendingException() {
        super("authorization_pending");
    }
}
