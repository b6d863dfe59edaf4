package com.yandex.passport.hosts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Text rules for values that go into requests and analytics parameters.
 */
public final class QueryUtils {

    private QueryUtils() {
    }

    public static boolean isEmpty(@Nullable CharSequence value) {
        return value == null || value.toString().trim().isEmpty();
    }

    /**
     * Blank text becomes null, so that the parameter is left out.
     */
    @Nullable
    public static String emptyToNull(@Nullable String value) {
        return isEmpty(value) ? null : value;
    }

    /**
     * Trims the text; blank text becomes null.
     */
    @Nullable
    public static String normalize(@Nullable String value) {
        return isEmpty(value) ? null : value.trim();
    }

    /**
     * Values are joined with ':' and ';' in a pair list, so they may not hold those characters.
     */
    @Nullable
    public static String checkNoSeparators(@Nullable String value) {
        if (value != null && (value.indexOf(':') >= 0 || value.indexOf(';') >= 0)) {
            throw new IllegalArgumentException("Value must not contain ':' or ';': " + value);
        }
        return value;
    }
}
