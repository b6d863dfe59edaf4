/*
 * Holds a failure as an immutable code and message that can be serialized.
 */
package ru.yandex.tellavik;

import androidx.annotation.NonNull;

import java.io.Serializable;

/**
 * Failure reported by a recognizer or an audio source: a code and a message.
 */
public final class Error implements Serializable {

    /**
     * These are the codes this class names. GoogleRecognizerImpl passes platform codes through
     * unchanged, so other values also occur.
     */
    public static final int ERROR_AUDIO = 2;
    public static final int ERROR_NETWORK = 7;
    public static final int ERROR_NO_SPEECH = 9;

    private final int code;
    @NonNull
    private final String message;

    public Error(int code, @NonNull String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    @NonNull
    public String getMessage() {
        return message;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints both fields with the message quoted, for example Error{code=7,
        // message='timeout'}.
        return "Error{code=" + code + ", message='" + message + '\'' + '}';
    }
}
