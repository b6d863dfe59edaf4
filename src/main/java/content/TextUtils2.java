/*
 * Appends the text and then the separator to the given builder, and returns the builder's whole
 * content as a string.
 */
package content;

public final class TextUtils2 {
    public static String appendWithSeparator(StringBuilder builder, String text, char separator) {
        builder.append(text)
                .append(separator);
        return builder.toString();
    }
}
