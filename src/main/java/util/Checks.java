/*
 * Thin static wrappers over Kotlin's Intrinsics and a logger. The check methods throw on the first
 * null parameter in argument order, and each wider variant delegates to a narrower one; the other
 * methods compare, concatenate, build strings or log.
 */
package util;

import java.util.LinkedHashMap;
import java.util.Map;

import com.yandex.passport.account.Logger2;

import kotlin.jvm.internal.Intrinsics;

/**
 * The null checks of parameters that the Kotlin-style code makes on entry, and the small string
 * and map helpers that go with them.
 */
public final class Checks {

    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        // Null-safe: gives true when both are null, and otherwise uses first.equals(second).
        return Intrinsics.areEqual(first, second);
    }

    /**
     * @throws NullPointerException naming the parameter when the value is null
     */
    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkThreeParams(Object first, String firstName, Object second, String secondName,
                                        Object third, String thirdName) {
        // The checks run in argument order, so the exception names the first null parameter, and
        // later parameters are not checked.
        Intrinsics.checkNotNullParameter(first, firstName);
        Intrinsics.checkNotNullParameter(second, secondName);
        Intrinsics.checkNotNullParameter(third, thirdName);
    }

    public static void checkParametersNotNull(Object first, String firstName, Object second, String secondName,
                                              Object third, String thirdName) {
        // Has the same effect as checkThreeParams.
        checkThreeParams(first, firstName, second, secondName, third, thirdName);
    }

    public static void checkNotNulls(Object first, String firstName, Object second, String secondName,
                                     Object third, String thirdName, Object fourth, String fourthName) {
        checkThreeParams(first, firstName, second, secondName, third, thirdName);
        Intrinsics.checkNotNullParameter(fourth, fourthName);
    }

    public static void checkFiveParams(Object first, String firstName, Object second, String secondName,
                                       Object third, String thirdName, Object fourth, String fourthName,
                                       Object fifth, String fifthName) {
        // Reuses checkNotNulls for the first four parameters, so all five are checked in order.
        checkNotNulls(first, firstName, second, secondName, third, thirdName, fourth, fourthName);
        Intrinsics.checkNotNullParameter(fifth, fifthName);
    }

    /**
     * Checks the parameter and gives a new empty map for the event parameters built from it.
     */
    public static Map<String, String> checkedMap(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
        // Each call returns a new LinkedHashMap, which keeps entries in the order they are put.
        return new LinkedHashMap<>();
    }

    public static String concat(String prefix, Object value) {
        // A null value becomes the text "null", so concat("id=", null) gives "id=null".
        return prefix + value;
    }

    public static StringBuilder newStringBuilder(String start) {
        // A null start makes the StringBuilder constructor throw NullPointerException.
        return new StringBuilder(start);
    }

    public static void log(String message, Object value) {
        // The same concatenation applies here, so a null value is logged as "null".
        Logger2.log(message + value);
    }
}
