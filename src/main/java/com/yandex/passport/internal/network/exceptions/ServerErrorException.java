/*
 * Gives ApiErrorException a separate subtype that callers can catch on its own, and adds nothing
 * beyond the message.
 */
package com.yandex.passport.internal.network.exceptions;

import androidx.annotation.NonNull;

public class ServerErrorException extends ApiErrorException {

    public ServerErrorException(@NonNull String message) {
        super(message);
    }
}
