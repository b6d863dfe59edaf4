package com.yandex.passport.api.exception;

/**
 * The url handed to the SDK is not one it can handle.
 */
public class PassportInvalidUrlException extends PassportException {
}
