package com.yandex.passport.hosts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Checks of values that the flow cannot go on without.
 */
public final class Preconditions {

    private Preconditions() {
    }

    /**
     * @throws NullPointerException when the value is null
     */
    @NonNull
    public static <T> T checkNotNull(@Nullable T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    @NonNull
    public static <T> T nonNull(@Nullable T value) {
        return checkNotNull(value);
    }
}
