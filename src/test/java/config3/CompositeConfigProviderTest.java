/*
 * Checks a provider that merges settings sources. For each key, the highest-priority source that
 * returns a value answers, and the value is tagged with that source's kind. A key that no source
 * knows gets its default, tagged Default. The order of sources is computed once and kept until
 * invalidate is called, so priority changes take effect only then.
 */
package config3;

import static org.junit.Assert.assertEquals;

import config2.ConfigKey;
import config2.ConfigSource;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import ru.syreno.config.ConfigValue;

/** The app's settings come from several sources: the one of highest priority that knows a key answers, else the key's default. */
public class CompositeConfigProviderTest {

    /**
     * A settings source backed by a map; priority is not final, so a test can change it after the
     * provider holds the source.
     */
    static final class MapSource implements ConfigSource {
        final Map<String, Object> values = new HashMap<>();
        final ConfigValue.Source kind;
        int priority;

        MapSource(ConfigValue.Source kind, int priority) {
            this.kind = kind;
            this.priority = priority;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> ConfigValue<T> resolve(ConfigKey<T> key) {
            Object value = values.get(key.getKey());
            // Null means the key is unknown here, letting lower sources or the default answer; a
            // found value is tagged with this source's kind.
            return value == null ? null : new ConfigValue<>(kind, (T) value);
        }

        @Override
        public int getPriority() {
            return priority;
        }
    }

    /**
     * Builds a string key whose key, name and path are all the given name.
     */
    static ConfigKey<String> key(String name, String defaultValue) {
        return new ConfigKey<String>() {
            public String getKey() { return name; }
            public String getName() { return name; }
            public String getDefaultValue() { return defaultValue; }
            public Type getType() { return String.class; }
            public String getPath() { return name; }
        };
    }

    @Test
    public void highestPriorityAnswerWinsAndDefaultFillsTheRest() {
        MapSource firebase = new MapSource(ConfigValue.Source.Firebase, 1);
        MapSource experiment = new MapSource(ConfigValue.Source.Experiment, 3);
        firebase.values.put("theme", "dark");
        firebase.values.put("player", "exo");
        experiment.values.put("theme", "light");
        // The list puts the lowest priority first, so the answers must follow priority, not
        // position.
        CompositeConfigProvider provider = new CompositeConfigProvider(Arrays.asList(firebase, experiment));

        // Both sources know theme, and the priority-3 source wins with "light".
        assertEquals(new ConfigValue<>(ConfigValue.Source.Experiment, "light"), provider.get(key("theme", "none")));
        // Only the priority-1 source knows player, so it answers.
        assertEquals(new ConfigValue<>(ConfigValue.Source.Firebase, "exo"), provider.get(key("player", "none")));
        // No source knows the key, so its default answers, tagged Default.
        assertEquals(new ConfigValue<>(ConfigValue.Source.Default, "none"), provider.get(key("missing", "none")));

        // The order is kept until invalidate; then the new priorities count.
        firebase.priority = 5;
        assertEquals("light", provider.get(key("theme", "none")).getValue());
        provider.invalidate();
        // After invalidate, the priority-5 source ranks first and "dark" wins.
        assertEquals("dark", provider.get(key("theme", "none")).getValue());
    }
}
