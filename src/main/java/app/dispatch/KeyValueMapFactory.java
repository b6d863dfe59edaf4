package app.dispatch;

import java.util.LinkedHashMap;

/**
 * Starts an event's params with two entries, in that order.
 */
public final class KeyValueMapFactory {
    private KeyValueMapFactory() {
    }

    public static LinkedHashMap create(String key, Object value, String key2, Object value2) {
        LinkedHashMap params = new LinkedHashMap();
        params.put(key, value);
        params.put(key2, value2);
        return params;
    }
}
