/*
 * Contract for a source that resolves a key to a value and reports its ordering priority.
 */
package config2;

import ru.syreno.config.ConfigValue;

public interface ConfigSource {
    <T> ConfigValue<T> resolve(ConfigKey<T> configKey);

    int getPriority();

}
