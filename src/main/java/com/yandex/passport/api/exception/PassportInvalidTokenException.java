package com.yandex.passport.api.exception;

/**
 * The server refused the token it was given.
 */
public class PassportInvalidTokenException extends PassportException {
    public PassportInvalidTokenException() {
        super("Invalid token");
    }
}
