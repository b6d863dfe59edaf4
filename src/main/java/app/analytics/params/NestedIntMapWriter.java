/*
 * Stores a boxed int under its key, then places a nested map inside a parent map under a second
 * key.
 */
package app.analytics.params;

import java.util.HashMap;

public final class NestedIntMapWriter {

    public static void putNestedIntMap(int value, HashMap params, String key, HashMap parent, String nestedKey, HashMap nested) {
        params.put(key, Integer.valueOf(value));
        parent.put(nestedKey, nested);
    }

}
