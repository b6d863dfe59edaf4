package com.yandex.passport.auth.flow;

/**
 * The pause, in milliseconds, after each failed attempt of a flow step that retries.
 */
public final class Delays {
    public static final long RETRY = 1000L;

    private Delays() {
    }
}
