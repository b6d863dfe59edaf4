/*
 * Puts a boxed int under a key in one map and stores a nested map in a parent map.
 */
package app.analytics.params;

import java.util.HashMap;

public final class NestedIntMapPutter {

    public static void putNestedIntMap(int value, HashMap params, String key, HashMap parent, String nestedKey, HashMap nested) {
        params.put(key, Integer.valueOf(value));
        parent.put(nestedKey, nested);
    }

}
