/*
 * Builds a new StringBuilder holding str followed by c, so "ab" and 'c' give "abc".
 */
package cyvitec.sync;

public final class StringBuilderUtils {
    public static StringBuilder appendChar(String str, char c) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(c);
        return sb;
    }
}
