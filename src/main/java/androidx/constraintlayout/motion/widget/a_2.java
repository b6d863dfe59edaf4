/*
 * Concatenates five values in order, with null printed as "null"; a("w=", 5, ", h=", 7, "") gives
 * "w=5, h=7".
 */
package androidx.constraintlayout.motion.widget;

/** Joins five values into one text. */
public final class a_2 {

    private a_2() {
    }

    public static String a(Object first, Object second, Object third, Object fourth, Object fifth) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        builder.append(fifth);
        return builder.toString();
    }
}
