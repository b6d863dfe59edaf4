package app.rules;

import android.net.Uri;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Process-wide cache of Gservices values. All fields are read and written under the class lock;
 * values stays null until the first load, and version is replaced each time the cache is reset.
 */
public final class GservicesCache {
    public static final Uri CONTENT_URI = Uri.parse("content://com.google.android.gsf.gservices");
    public static final AtomicBoolean invalidated = new AtomicBoolean();
    public static HashMap<String, String> values;
    public static Object version;
    public static final HashMap<String, Boolean> booleanCache = new HashMap<>();
    public static final HashMap<String, Integer> intCache = new HashMap<>();
    public static final HashMap<String, Long> longCache = new HashMap<>();
    public static final HashMap<String, Float> floatCache = new HashMap<>();
    public static String[] prefixes = new String[0];

    private GservicesCache() {
    }

    /** Keeps a queried value only if the cache has not been reset since the query began. */
    public static void storeValue(Object version, String key, String value) {
        synchronized (GservicesCache.class) {
            if (version == GservicesCache.version) {
                values.put(key, value);
            }
        }
    }
}
