package configstore;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.b_2;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Stand-in for Firebase Remote Config's value reader (Firebase is not on the class path): a key is
 * read from the active configs, else from the defaults.
 */
public class ConfigValueStore {
    public static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    public final ConfigCacheClient activeConfigs;
    public final ConfigCacheClient defaultConfigs;

    public ConfigValueStore(ConfigCacheClient activeConfigs, ConfigCacheClient defaultConfigs) {
        this.activeConfigs = activeConfigs;
        this.defaultConfigs = defaultConfigs;
    }

    /** The container the cache holds, or null while it holds none. */
    public static b_2 getContainer(ConfigCacheClient cache) {
        Task<b_2> task = cache.b();
        // A task that has not finished, or that failed, gives null here at once, whereas Firebase
        // Remote Config's own reader blocks until the cache has loaded, up to a timeout.
        return task.isSuccessful() ? task.getResult() : null;
    }

    public static Set<String> getKeys(ConfigCacheClient cache) {
        b_2 container = getContainer(cache);
        return container == null ? Collections.emptySet() : new HashSet<>(container.configs.keySet());
    }

    public static String getString(ConfigCacheClient cache, String key) {
        b_2 container = getContainer(cache);
        return container == null ? null : container.configs.get(key);
    }

    public static void logMissing(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }

    /** Called when an active value is read. Nothing listens for reads here: no Remote Config server is rebuilt. */
    public void onValueRead(String key, b_2 container) {
    }

    public long getLong(String key) {
        Long value = parseLong(getString(activeConfigs, key));
        if (value != null) {
            onValueRead(key, getContainer(activeConfigs));
            return value;
        }
        value = parseLong(getString(defaultConfigs, key));
        if (value != null) {
            return value;
        }
        logMissing(key, "Long");
        return 0L;
    }

    public double getDouble(String key) {
        Double value = parseDouble(getString(activeConfigs, key));
        if (value != null) {
            onValueRead(key, getContainer(activeConfigs));
            return value;
        }
        value = parseDouble(getString(defaultConfigs, key));
        if (value != null) {
            return value;
        }
        logMissing(key, "Double");
        return 0.0;
    }

    private static Long parseLong(String value) {
        try {
            return value == null ? null : Long.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Double parseDouble(String value) {
        try {
            return value == null ? null : Double.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
