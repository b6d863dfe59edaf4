/*
 * Declares one Boolean remote-config parameter with default false as a single eagerly built
 * instance, giving it a fixed path and key and taking override key and type from
 * ConfigParameter.DefaultImpls.
 */
package app.featureflags;

import java.lang.reflect.Type;

import app.remoteconfig.ConfigParameter;

/**
 * Индикатор того, что нужно использовать обновлённый экран фильмографии.
 */
public final class RedesignFilmographyFlag implements ConfigParameter {
    public static final RedesignFilmographyFlag INSTANCE = new RedesignFilmographyFlag();

    @Override
    public Object getDefaultValue() {
        return Boolean.FALSE;
    }

    @Override
    public String getPath() {
        return "featureflags/redesignFilmographyEnabled";
    }

    @Override
    public String getOverrideKey() {
        // Passes this instance to the shared default instead of naming a separate key constant.
        return ConfigParameter.DefaultImpls.getOverrideKey(this);
    }

    @Override
    public String getKey() {
        return "redesign_filmography";
    }

    @Override
    public Type getType() {
        return ConfigParameter.DefaultImpls.getType(this);
    }
}
