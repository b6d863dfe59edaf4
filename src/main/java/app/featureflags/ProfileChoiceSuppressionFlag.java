/*
 * Describes a Boolean remote-config parameter, false by default, as a single shared instance;
 * path, key and default are fixed here, while override key and type go through
 * ConfigParameter.DefaultImpls.
 */
package app.featureflags;

import java.lang.reflect.Type;

import app.remoteconfig.ConfigParameter;

/**
 * Индикатор подавления выбора профиля.
 */
public final class ProfileChoiceSuppressionFlag implements ConfigParameter {
    public static final ProfileChoiceSuppressionFlag INSTANCE = new ProfileChoiceSuppressionFlag();

    @Override
    public Object getDefaultValue() {
        return Boolean.FALSE;
    }

    @Override
    public String getPath() {
        // Path and key are separate strings; changing one leaves the other as it is.
        return "featureflags/profileChoiceSupressionEnabled";
    }

    @Override
    public String getOverrideKey() {
        return ConfigParameter.DefaultImpls.getOverrideKey(this);
    }

    @Override
    public String getKey() {
        return "profile_choice_suppression";
    }

    @Override
    public Type getType() {
        return ConfigParameter.DefaultImpls.getType(this);
    }
}
