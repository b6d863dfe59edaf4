/*
 * Resolves config keys against the repository's root JSON object, walking slash-separated paths.
 * The element it finds is turned into the key's Java type with Gson, and each successful result is
 * cached by path. Lookups that find nothing or fail to parse return null and are not cached, so
 * they are retried on the next call. Priority depends on a repository feature flag.
 */
package configsource;

import app.config.FeatureFlags;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import config2.ConfigKey;
import config2.ConfigSource;

import kotlin.ResultKt;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Result;

import java.util.Arrays;

import ru.syreno.config.ConfigValue;

public final class BunkerConfigSource implements ConfigSource {

    public final ConfigRepository repository;

    public final Gson gson;

    /**
     * Keyed by path alone, so keys that share a path but differ in type share one cached value.
     */
    public final ConcurrentHashMap<String, ConfigValue<?>> cache = new ConcurrentHashMap<>();

    public BunkerConfigSource(ConfigRepository repository, Gson gson) {
        this.repository = repository;
        this.gson = gson;
    }

    @Override
    public <T> ConfigValue<T> resolve(ConfigKey<T> key) {
        // The root is checked before the cache, so a null root gives null even for a path already
        // cached.
        JsonObject root = this.repository.getRootJson();
        if (root == null) {
            return null;
        }
        String path = key.getPath();
        ConfigValue<T> cachedValue = (ConfigValue<T>) this.cache.get(path);
        if (cachedValue != null) {
            return cachedValue;
        }
        Object object;
        // Nested keys are separated by '/'
        if (path.contains("/")) {
            JsonElement element = root;
            for (String item : (List<String>) Arrays.asList(path.split("/", -1))) {
                boolean bl = false;
                // True exactly when element is a JsonObject. A missing member or a primitive along
                // the way ends the walk with null. Example: for "a/b" the root and root.get("a")
                // must both be objects, and member b of the latter is the result.
                if (element instanceof JsonObject ^ true ? false : true) {
                    bl = true;
                }
                if (bl) {
                    element = ((JsonObject)element).getAsJsonObject().get(item);
                    continue;
                }
                element = null;
                break;
            }
            object = element != null ? this.deserialize(element, key.getType()) : null;
        } else {
            JsonElement element = root.get(path);
            object = element != null ? this.deserialize(element, key.getType()) : null;
        }
        ConfigValue<T> configValue = null;
        if (object != null) {
            ConfigValue.Source source = ConfigValue.Source.Bunker;
            configValue = new ConfigValue<T>(source, (T) object);
            this.cache.put(path, configValue);
        }
        return configValue;
    }

    @Override
    public int getPriority() {
        FeatureFlags flags = this.repository.getFeatureFlags();
        // 20 only when flags exist and the flag is set; a null flags object gives 0.
        return flags != null && flags.isBunkerHasHigherPriority() ? 20 : 0;
    }

    /**
     * Any Throwable from Gson becomes a Kotlin Result failure, is logged under the class tag and
     * yields null, so resolve treats a bad value like a missing one.
     */
    public final <T> T deserialize(JsonElement json, Type type) {
        Object t;
        Gson gson = this.gson;
        try {
            t = gson.fromJson(json, type);
        }
        catch (Throwable t2) {
            t = ResultKt.createFailure(t2);
        }
        Object object = t;
        Throwable e = (t instanceof Result.Failure ? ((Result.Failure) t).exception : null);
        if (e != null) {
            xz.a_2.b_2 logTree = xz.a_2.a;
            String string = "BunkerConfigSource";
            logTree.x(string);
            logTree.e(e);
        }
        return object instanceof Result.Failure ? null : (T) object;
    }
}
