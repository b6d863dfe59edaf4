/*
 * Describes one Boolean remote-config parameter, default false, as a shared singleton; its path
 * and key are constants and its override key and type come from ConfigParameter.DefaultImpls.
 */
package app.featureflags;

import java.lang.reflect.Type;

import app.remoteconfig.ConfigParameter;

public final class MusicSettingsFlag implements ConfigParameter {
    public static final MusicSettingsFlag INSTANCE = new MusicSettingsFlag();

    @Override
    public Object getDefaultValue() {
        return Boolean.FALSE;
    }

    @Override
    public String getPath() {
        // This path does not sit under the featureflags prefix that the other flags here use.
        return "musicsettings/enabled";
    }

    @Override
    public String getOverrideKey() {
        return ConfigParameter.DefaultImpls.getOverrideKey(this);
    }

    @Override
    public String getKey() {
        return "music";
    }

    @Override
    public Type getType() {
        return ConfigParameter.DefaultImpls.getType(this);
    }
}
