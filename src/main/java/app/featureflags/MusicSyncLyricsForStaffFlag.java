/*
 * Describes one remote-config parameter as a stateless singleton. It has a snake-case key, a
 * camel-case path under musicsettings and a Boolean.FALSE default. Name and type come from
 * ConfigParameter.DefaultImpls.
 */
package app.featureflags;

import app.remoteconfig.ConfigParameter;
import app.remoteconfig.ConfigParameter.DefaultImpls;

import java.lang.reflect.Type;

public final class MusicSyncLyricsForStaffFlag implements ConfigParameter {
    /**
     * The one shared instance, built when the class loads.
     */
    public static final MusicSyncLyricsForStaffFlag INSTANCE = new MusicSyncLyricsForStaffFlag();

    @Override
    public String getPath() {
        return "musicsettings/musicSyncLyricsForStaff";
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
        return "music_sync_lyrics_for_staff";
    }

    @Override
    public Type getType() {
        return DefaultImpls.getType(this);
    }
}
