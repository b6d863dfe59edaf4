/*
 * Wraps Kotlin's null checks for three named parameters at once and Java string concatenation for
 * the experiments code.
 */
package support;

import kotlin.jvm.internal.Intrinsics;

/**
 * The parameter checks and string helpers that the experiments storage and its preferences call.
 */
public final class Checks {

    private Checks() {
    }

    /**
     * Checks in argument order, so the first null one is the one reported, by its given name.
     */
    public static void requireParameters(Object first, String firstName, Object second, String secondName,
                                         Object third, String thirdName) {
        Intrinsics.checkNotNullParameter(first, firstName);
        Intrinsics.checkNotNullParameter(second, secondName);
        Intrinsics.checkNotNullParameter(third, thirdName);
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }
}
