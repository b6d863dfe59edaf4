/*
 * Describes one Boolean remote-config parameter with default false as a single shared instance;
 * its path and key are constants, while override key and type are delegated to
 * ConfigParameter.DefaultImpls.
 */
package app.featureflags;

import java.lang.reflect.Type;

import app.remoteconfig.ConfigParameter;

/**
 * Индикатор включения "перемотки".
 */
public final class SkipsFlag implements ConfigParameter {
    public static final SkipsFlag INSTANCE = new SkipsFlag();

    @Override
    public Object getDefaultValue() {
        // Returned as Object, so callers cast it to Boolean.
        return Boolean.FALSE;
    }

    @Override
    public String getPath() {
        return "featureflags/skipsEnabled";
    }

    @Override
    public String getOverrideKey() {
        return ConfigParameter.DefaultImpls.getOverrideKey(this);
    }

    @Override
    public String getKey() {
        return "skips";
    }

    @Override
    public Type getType() {
        return ConfigParameter.DefaultImpls.getType(this);
    }
}
