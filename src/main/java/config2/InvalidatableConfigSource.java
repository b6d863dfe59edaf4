/*
 * Contract for a source with get and invalidate; the interface constant initialValue evaluates to
 * 0.
 */
package config2;

import ru.syreno.config.ConfigValue;

public interface InvalidatableConfigSource {

    <T> ConfigValue<T> get(ConfigKey<T> configKey);

    static int initialValue = beginInitialValue();
    void invalidate();

    static int beginInitialValue() {
        return 0;
    }

}
