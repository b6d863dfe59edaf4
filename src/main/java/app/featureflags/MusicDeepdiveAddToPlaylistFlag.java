/*
 * Defines one Boolean remote-config parameter as a stateless singleton that fixes its path and
 * key, defaults to false, and hands the override key and type to ConfigParameter.DefaultImpls.
 */
package app.featureflags;

import java.lang.reflect.Type;

import app.remoteconfig.ConfigParameter;

public final class MusicDeepdiveAddToPlaylistFlag implements ConfigParameter {
    public static final MusicDeepdiveAddToPlaylistFlag INSTANCE = new MusicDeepdiveAddToPlaylistFlag();

    @Override
    public Object getDefaultValue() {
        return Boolean.FALSE;
    }

    @Override
    public String getPath() {
        return "featureflags/musicDeepdiveAddToPlaylistFlag";
    }

    @Override
    public String getOverrideKey() {
        // Passes this object to the shared default rather than computing an override key here.
        return ConfigParameter.DefaultImpls.getOverrideKey(this);
    }

    @Override
    public String getKey() {
        return "music_deepdive_add_to_playlist";
    }

    @Override
    public Type getType() {
        return ConfigParameter.DefaultImpls.getType(this);
    }
}
