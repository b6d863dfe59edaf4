package app.dispatch;

import java.util.HashMap;
import java.util.Map;

/**
 * Puts two entries into an event's params and returns a new, empty map for the event's meta.
 * The names are the ones the analytics callers use for this one step.
 */
public final class MapBuilder {
    private MapBuilder() {
    }

    public static HashMap put(Map params, String key, Object value, String key2, Object value2) {
        params.put(key, value);
        params.put(key2, value2);
        return new HashMap();
    }

    public static HashMap build(Map params, String key, Object value, String key2, Object value2) {
        return put(params, key, value, key2, value2);
    }

    public static HashMap putAndNewMap(Map params, String key, Object value, String key2, Object value2) {
        return put(params, key, value, key2, value2);
    }

    public static HashMap putEntries(Map params, String key, Object value, String key2, Object value2) {
        return put(params, key, value, key2, value2);
    }

    public static HashMap putPairAndNewMap(Map params, String key, Object value, String key2, Object value2) {
        return put(params, key, value, key2, value2);
    }
}
