package com.yandex.passport.api.exception;

import android.support.v4.media.e_2;

import androidx.annotation.NonNull;

/**
 * Exception indicating that the specified trackId is invalid.
 */
public class PassportInvalidTrackIdException extends PassportException {

    /**
     * @param trackId The invalid trackId that has been specified.
     */
    public PassportInvalidTrackIdException(@NonNull String trackId) {
        // The trackId is wrapped in single quotes in the message.
        super(e_2.a("The specified trackId '", trackId, "' is invalid."));
    }
}
