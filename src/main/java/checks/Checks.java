/*
 * Static forwarders to Kotlin's Intrinsics; each pair of names, such as checkNotNullParameter and
 * checkParameterNotNull, runs the same call.
 */
package checks;

import kotlin.jvm.internal.Intrinsics;

/** The checks of {@link kotlin.jvm.internal.Intrinsics} under the names that the Checks callers give them. */
public final class Checks {

    private Checks() {
    }

    /**
     * Null-safe equality: two nulls are equal, and otherwise first.equals(second) decides.
     */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value, String message) {
        // Unlike the other checks, this one throws its own NullPointerException carrying message
        // unchanged.
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
