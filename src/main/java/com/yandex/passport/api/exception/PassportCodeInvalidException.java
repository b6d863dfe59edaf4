package com.yandex.passport.api.exception;

/**
 * The server refused the authorization code.
 */
public class PassportCodeInvalidException extends PassportException {
    public PassportCodeInvalidException() {
        super("Code invalid");
    }
}
