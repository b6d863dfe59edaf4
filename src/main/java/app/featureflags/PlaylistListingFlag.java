package app.featureflags;

import app.remoteconfig.ConfigParameter;
import app.remoteconfig.ConfigParameter.DefaultImpls;

import java.lang.reflect.Type;

/**
 * Use INSTANCE.
 */
public final class PlaylistListingFlag implements ConfigParameter {
    public static final PlaylistListingFlag INSTANCE = new PlaylistListingFlag();

    @Override
    public String getPath() {
        return "featureflags/playlistListingEnabled";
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
        return "playlist_listing";
    }

    @Override
    public Type getType() {
        return DefaultImpls.getType(this);
    }
}
