/*
 * Declares a Boolean remote-config parameter, false by default, as a single shared instance with
 * its own path and key; override key and type come from ConfigParameter.DefaultImpls.
 */
package app.featureflags;

import java.lang.reflect.Type;

import app.remoteconfig.ConfigParameter;

public final class MusicDeepdiveFlag implements ConfigParameter {
    public static final MusicDeepdiveFlag INSTANCE = new MusicDeepdiveFlag();

    @Override
    public Object getDefaultValue() {
        // Typed as Object, so callers must cast the result to Boolean.
        return Boolean.FALSE;
    }

    @Override
    public String getPath() {
        return "featureflags/musicDeepdiveEnabled";
    }

    @Override
    public String getOverrideKey() {
        return ConfigParameter.DefaultImpls.getOverrideKey(this);
    }

    @Override
    public String getKey() {
        return "music_deepdive";
    }

    @Override
    public Type getType() {
        return ConfigParameter.DefaultImpls.getType(this);
    }
}
