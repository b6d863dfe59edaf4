package configsource;

import app.config.FeatureFlags;

import com.google.gson.i_2;
import com.google.gson.o_2;
import com.google.gson.q_2;

import config2.ConfigKey;
import config2.ConfigSource;

import app.mapping.j_2;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Result;

import app.text2.k_2;

import ru.syreno.config.ConfigValue;

/**
 * Reads values from the repository's root JSON and caches successful reads by key path.
 */
public final class BunkerConfigSource implements ConfigSource {

    public final ConfigRepository repository;

    public final i_2 gson;

    public final ConcurrentHashMap<String, ConfigValue<?>> cache = new ConcurrentHashMap<>();

    public BunkerConfigSource(ConfigRepository repository, i_2 gson) {
        this.repository = repository;
        this.gson = gson;
    }

    @Override
    public <T> ConfigValue<T> resolve(ConfigKey<T> key) {
        q_2 root = this.repository.getRootJson();
        // While the root JSON is missing, every key resolves to null. Cached values are not
        // returned in that case either.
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
        if (k_2.A(path, '/', false, 2)) {
            o_2 element = root;
            // Walks one segment per level. For example, "a/b" reads root["a"]["b"]. A non-object
            // part way along ends the walk with null.
            for (String item : (List<String>) k_2.W(path, new char[]{'/'}, false, 0, 6)) {
                boolean bl = false;
                if (element instanceof q_2 ^ true ? false : true) {
                    bl = true;
                }
                if (bl) {
                    element = ((q_2)element).c().g(item);
                    continue;
                }
                element = null;
                break;
            }
            object = element != null ? this.deserialize(element, key.getType()) : null;
        } else {
            o_2 element = root.g(path);
            object = element != null ? this.deserialize(element, key.getType()) : null;
        }
        ConfigValue<T> configValue = null;
        // Only non-null results are cached. Misses and failed parses are looked up again on every
        // call.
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
        // If the feature flags are missing, the priority falls back to 0.
        return flags != null && flags.isBunkerHasHigherPriority() ? 20 : 0;
    }

    /**
     * Any Throwable from the conversion is logged and mapped to null, never rethrown.
     */
    public final <T> T deserialize(o_2 json, Type type) {
        Object t;
        i_2 gson = this.gson;
        try {
            t = gson.b(json, type);
        }
        catch (Throwable t2) {
            t = j_2.c(t2);
        }
        Object object = t;
        Throwable e = Result.a(t);
        if (e != null) {
            xz.a_2.b_2 logTree = xz.a_2.a;
            String string = "BunkerConfigSource";
            logTree.x(string);
            logTree.e(e);
        }
        return object instanceof Result.Failure ? null : (T) object;
    }
}
