/*
 * Declares a Boolean remote-config parameter, false by default, as one shared instance with a
 * fixed path and key; override key and type come from ConfigParameter.DefaultImpls.
 */
package app.featureflags;

import java.lang.reflect.Type;

import app.remoteconfig.ConfigParameter;

/**
 * Индикатор включения отображения разделов "спорт".
 */
public final class SportFlag implements ConfigParameter {
    /**
     * Built once when the class loads; refer to this object instead of constructing new ones.
     */
    public static final SportFlag INSTANCE = new SportFlag();

    @Override
    public Object getDefaultValue() {
        return Boolean.FALSE;
    }

    @Override
    public String getPath() {
        return "featureflags/sportEnabled";
    }

    @Override
    public String getOverrideKey() {
        return ConfigParameter.DefaultImpls.getOverrideKey(this);
    }

    @Override
    public String getKey() {
        return "sport";
    }

    @Override
    public Type getType() {
        return ConfigParameter.DefaultImpls.getType(this);
    }
}
