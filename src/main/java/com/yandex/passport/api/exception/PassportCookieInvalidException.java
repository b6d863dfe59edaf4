package com.yandex.passport.api.exception;

/**
 * The server refused the session cookie.
 */
public class PassportCookieInvalidException extends PassportException {
    public PassportCookieInvalidException() {
        super("Cookie invalid");
    }
}
