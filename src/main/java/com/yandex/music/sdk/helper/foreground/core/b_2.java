package com.yandex.music.sdk.helper.foreground.core;

/**
 * Builds the text of a one-flag value's toString: the prefix, the flag, then the suffix.
 */
public final class b_2 {
    private b_2() {
    }

    public static String a(String prefix, boolean value, String suffix) {
        return prefix + value + suffix;
    }
}
