/*
 * Describes a Boolean remote-config parameter, false by default, held in one eagerly created
 * instance; path, key and default are set here and the rest is delegated to
 * ConfigParameter.DefaultImpls.
 */
package app.featureflags;

import java.lang.reflect.Type;

import app.remoteconfig.ConfigParameter;

public final class MusicDeepdiveForStaffFlag implements ConfigParameter {
    public static final MusicDeepdiveForStaffFlag INSTANCE = new MusicDeepdiveForStaffFlag();

    @Override
    public Object getDefaultValue() {
        return Boolean.FALSE;
    }

    @Override
    public String getPath() {
        return "featureflags/musicDeepdiveEnabledForStaff";
    }

    @Override
    public String getOverrideKey() {
        return ConfigParameter.DefaultImpls.getOverrideKey(this);
    }

    @Override
    public String getKey() {
        // The key is a separate string from the path, so changing one leaves the other as it is.
        return "music_deepdive_for_staff";
    }

    @Override
    public Type getType() {
        return ConfigParameter.DefaultImpls.getType(this);
    }
}
