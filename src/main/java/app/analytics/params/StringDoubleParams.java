/*
 * Puts a string value, then a double rendered by String.valueOf (3.0 gives "3.0"), into an ordered
 * map.
 */
package app.analytics.params;

import java.util.LinkedHashMap;

public final class StringDoubleParams {

    public static void putStringAndDouble(LinkedHashMap params, String key, String value, double number, String numberKey) {
        params.put(key, value);
        params.put(numberKey, String.valueOf(number));
    }

}
