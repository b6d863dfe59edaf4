/*
 * Starts a StringBuilder with two labelled values and returns it for more appends; a("P(x=", 3, ",
 * y=", 4, ", z=") holds "P(x=3, y=4, z=".
 */
package androidx.constraintlayout.core.parser;

/** Starts a toString() text with its first two fields. */
public final class a_2 {

    private a_2() {
    }

    public static StringBuilder a(String first, Object firstValue, String second, Object secondValue, String third) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(firstValue);
        builder.append(second);
        builder.append(secondValue);
        builder.append(third);
        return builder;
    }
}
