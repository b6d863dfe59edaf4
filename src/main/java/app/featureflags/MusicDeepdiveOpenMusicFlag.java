/*
 * A stateless singleton describing one Boolean remote-config parameter: fixed path and key,
 * default false, with override key and type left to ConfigParameter.DefaultImpls.
 */
package app.featureflags;

import java.lang.reflect.Type;

import app.remoteconfig.ConfigParameter;

public final class MusicDeepdiveOpenMusicFlag implements ConfigParameter {
    /**
     * Created once when the class loads; code refers to this object rather than to new instances.
     */
    public static final MusicDeepdiveOpenMusicFlag INSTANCE = new MusicDeepdiveOpenMusicFlag();

    @Override
    public Object getDefaultValue() {
        return Boolean.FALSE;
    }

    @Override
    public String getPath() {
        return "featureflags/musicDeepdiveOpenMusicFlag";
    }

    @Override
    public String getOverrideKey() {
        return ConfigParameter.DefaultImpls.getOverrideKey(this);
    }

    @Override
    public String getKey() {
        return "music_deepdive_open_music";
    }

    @Override
    public Type getType() {
        return ConfigParameter.DefaultImpls.getType(this);
    }
}
