package com.yandex.passport.internal.ui.social.mailish;

import androidx.annotation.NonNull;

/**
 * A sign-in with an outside mail box that the mail server refused.
 */
public class ExtAuthFailedException extends Exception {

    public ExtAuthFailedException(@NonNull String message) {
        super(message);
    }
}
