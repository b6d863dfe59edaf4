/*
 * Concatenates the first string, the boolean as "true" or "false", and the second string;
 * join("a", true, "b") gives "atrueb".
 */
package com.yandex.music.sdk.helper.foreground.core;

public final class TextJoiner {
    public static String join(String str, boolean z, String str2) {
        return str + z + str2;
    }
}
