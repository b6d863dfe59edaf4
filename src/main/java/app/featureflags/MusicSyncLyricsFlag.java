/*
 * Describes one remote-config parameter as a stateless singleton. Its path lies under
 * musicsettings and its default is Boolean.FALSE. Name and type are delegated to
 * ConfigParameter.DefaultImpls, passing this instance.
 */
package app.featureflags;

import app.remoteconfig.ConfigParameter;
import app.remoteconfig.ConfigParameter.DefaultImpls;

import java.lang.reflect.Type;

public final class MusicSyncLyricsFlag implements ConfigParameter {
    /**
     * Created once at class initialization; it carries no fields.
     */
    public static final MusicSyncLyricsFlag INSTANCE = new MusicSyncLyricsFlag();

    @Override
    public String getPath() {
        return "musicsettings/musicSyncLyrics";
    }

    @Override
    public String getName() {
        return DefaultImpls.getName(this);
    }

    @Override
    public Object getDefaultValue() {
        return Boolean.FALSE;
    }

    @Override
    public String getKey() {
        return "music_sync_lyrics";
    }

    @Override
    public Type getType() {
        return DefaultImpls.getType(this);
    }
}
