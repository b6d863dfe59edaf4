/*
 * Names a config entry by key, name and path, with a default value and the target Type.
 */
package config2;

import java.lang.reflect.Type;

public interface ConfigKey<T> {

    String getKey();

    String getName();

    T getDefaultValue();

    Type getType();

    String getPath();
}
