package com.yandex.passport.internal.util;

import androidx.annotation.NonNull;

/**
 * Text helpers of the sign-in forms.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /**
     * Drops whitespace, the Unicode kinds too, at both ends of what the user typed.
     */
    @NonNull
    public static String strip(@NonNull String text) {
        int start = 0;
        int end = text.length();
        while (start < end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end > start && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.substring(start, end);
    }
}
