package app.featureflags;

import app.remoteconfig.ConfigParameter;
import app.remoteconfig.ConfigParameter.DefaultImpls;

import java.lang.reflect.Type;

/**
 * Use INSTANCE.
 */
public final class SyncLyricsAvailabilityFlag implements ConfigParameter {
    public static final SyncLyricsAvailabilityFlag INSTANCE = new SyncLyricsAvailabilityFlag();

    @Override
    public String getPath() {
        return "featureflags/syncLyricsAvailabilityEnabled";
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
        return "sync_lyrics_availability";
    }

    @Override
    public Type getType() {
        return DefaultImpls.getType(this);
    }
}
