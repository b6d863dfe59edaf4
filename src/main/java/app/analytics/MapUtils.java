/*
 * Wraps one key and value in a new map and stores that map in target under nestedKey, replacing
 * any entry already there.
 */
package app.analytics;

import java.util.HashMap;

public final class MapUtils {
    public static void putNestedEntry(String key, Integer value, HashMap target, String nestedKey) {
        HashMap nested = new HashMap<>();
        nested.put(key, value);
        target.put(nestedKey, nested);
    }
}
