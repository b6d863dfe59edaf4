/*
 * Writes an int, converted by String.valueOf, and then a string value into one insertion-ordered
 * parameter map.
 */
package app.analytics.params;

import java.util.LinkedHashMap;

public final class IntStringParams {

    public static void putIntAndString(int number, LinkedHashMap params, String numberKey, String key, String value) {
        params.put(numberKey, String.valueOf(number));
        params.put(key, value);
    }

}
