/*
 * Describes one remote-config parameter as a stateless singleton. Its path sits under
 * musicsettings rather than featureflags, and its default is Boolean.FALSE. Name and type come
 * from ConfigParameter.DefaultImpls.
 */
package app.featureflags;

import app.remoteconfig.ConfigParameter;
import app.remoteconfig.ConfigParameter.DefaultImpls;

import java.lang.reflect.Type;

public final class MusicCyvitecForStaffFlag implements ConfigParameter {
    public static final MusicCyvitecForStaffFlag INSTANCE = new MusicCyvitecForStaffFlag();

    @Override
    public String getPath() {
        // The last path segment is snake case and identical to the key.
        return "musicsettings/music_cyvitec_for_staff";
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
        return "music_cyvitec_for_staff";
    }

    @Override
    public Type getType() {
        return DefaultImpls.getType(this);
    }
}
