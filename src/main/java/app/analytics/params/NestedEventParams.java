/*
 * Puts a boxed int into one map and a nested map into a parent map, then returns a new empty
 * HashMap.
 */
package app.analytics.params;

import java.util.HashMap;

public final class NestedEventParams {

    public static HashMap putNestedParams(int value, HashMap params, String key, HashMap parent, String nestedKey, HashMap nested) {
        params.put(key, Integer.valueOf(value));
        parent.put(nestedKey, nested);
        return new HashMap();
    }

}
