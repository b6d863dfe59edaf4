/*
 * Puts a string pair, then an int as its decimal string (42 gives "42"), into an ordered map.
 */
package app.analytics.params;

import java.util.LinkedHashMap;

public final class StringIntParams {

    public static void putStringAndInt(LinkedHashMap params, String key, String value, int number, String numberKey) {
        params.put(key, value);
        params.put(numberKey, String.valueOf(number));
    }

}
