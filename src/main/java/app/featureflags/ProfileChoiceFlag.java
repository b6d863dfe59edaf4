/*
 * Defines a Boolean remote-config parameter that defaults to false, exposed through one shared
 * instance with its own path and key; override key and type are delegated to
 * ConfigParameter.DefaultImpls.
 */
package app.featureflags;

import java.lang.reflect.Type;

import app.remoteconfig.ConfigParameter;

/**
 * Индикатор того, может ли появиться выбор профиля.
 */
public final class ProfileChoiceFlag implements ConfigParameter {
    public static final ProfileChoiceFlag INSTANCE = new ProfileChoiceFlag();

    @Override
    public Object getDefaultValue() {
        // The default is the shared Boolean.FALSE constant, returned as Object.
        return Boolean.FALSE;
    }

    @Override
    public String getPath() {
        return "featureflags/profileChoiceEnabled";
    }

    @Override
    public String getOverrideKey() {
        return ConfigParameter.DefaultImpls.getOverrideKey(this);
    }

    @Override
    public String getKey() {
        return "profile_choice";
    }

    @Override
    public Type getType() {
        return ConfigParameter.DefaultImpls.getType(this);
    }
}
