package com.yandex.passport.internal.network.exceptions;

import androidx.annotation.NonNull;

/**
 * The server did not hand the account's session to the track.
 */
public class AuthToTrackException extends ApiErrorException {

    public AuthToTrackException(@NonNull String message) {
        super(message);
    }
}
