/*
 * Describes one remote-config parameter as a stateless singleton. It has a fixed key, a path under
 * musicsettings and a Boolean.FALSE default. Name and type are delegated to
 * ConfigParameter.DefaultImpls.
 */
package app.featureflags;

import app.remoteconfig.ConfigParameter;
import app.remoteconfig.ConfigParameter.DefaultImpls;

import java.lang.reflect.Type;

public final class MusicUnisonForAllFlag implements ConfigParameter {
    public static final MusicUnisonForAllFlag INSTANCE = new MusicUnisonForAllFlag();

    @Override
    public String getPath() {
        // The path's last segment shares no words with the key, so neither can be derived from the
        // other.
        return "musicsettings/CyvitecForAll";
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
        return "music_unison_for_all";
    }

    @Override
    public Type getType() {
        return DefaultImpls.getType(this);
    }
}
