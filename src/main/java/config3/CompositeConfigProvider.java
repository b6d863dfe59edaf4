/*
 * Resolves a config key by asking each source in descending priority order and returning the first
 * non-null answer, falling back to the key's default. The sorted order is built lazily on the
 * first get and cached until invalidate clears it.
 */
package config3;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import config2.ConfigKey;
import config2.ConfigSource;
import config2.InvalidatableConfigSource;

import ru.syreno.config.ConfigValue;

public final class CompositeConfigProvider implements InvalidatableConfigSource {
    public final List<ConfigSource> sources;
    public volatile List<? extends ConfigSource> cachedSources;

    public CompositeConfigProvider(List<? extends ConfigSource> configSources) {
        this.sources = (List<ConfigSource>) configSources;
    }

    @Override
    public <T> ConfigValue<T> get(ConfigKey<T> key) {
        ConfigValue<T> value = null;
        List<? extends ConfigSource> configSources = this.cachedSources;
        // Concurrent first calls may each sort, but they write equivalent lists, and volatile
        // publishes whichever write lands last.
        if (configSources == null) {
            configSources = CollectionsKt.sortedWith(this.sources, new CompositeConfigProvider.PriorityComparator());
            this.cachedSources = configSources;
        }

        for (ConfigSource src : configSources) {
            value = src.resolve(key);
            if (value != null) {
                break;
            }
        }

        // value is null only when no source resolved the key, including when sources is empty.
        return value == null ? new ConfigValue<T>(ConfigValue.Source.Default, key.getDefaultValue()) : value;
    }

    @Override
    public void invalidate() {
        // The next get re-sorts sources, so priority changes made since then take effect.
        this.cachedSources = null;
    }

    /**
     * Orders sources by descending priority.
     */
    public static final class PriorityComparator<T> implements Comparator<T> {
        @Override
        public final int compare(T first, T second) {
            // Arguments are swapped to give descending order: priorities 1, 5, 3 sort to 5, 3, 1.
            return Intrinsics.compare(((ConfigSource) second).getPriority(), ((ConfigSource) first).getPriority());
        }
    }
}
