/*
 * Describes one remote-config parameter as a stateless singleton. Only the key and the
 * Boolean.FALSE default are fixed. Path, name and type are delegated to
 * ConfigParameter.DefaultImpls with this instance.
 */
package app.featureflags;

import app.remoteconfig.ConfigParameter;
import app.remoteconfig.ConfigParameter.DefaultImpls;

import java.lang.reflect.Type;

public final class UnavailableTvChannelsFlag implements ConfigParameter {
    public static final UnavailableTvChannelsFlag INSTANCE = new UnavailableTvChannelsFlag();

    @Override
    public String getPath() {
        // No literal path is given here, so whatever DefaultImpls derives for this instance is
        // used.
        return DefaultImpls.getPath(this);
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
        return "unavailable_tv_channels_enabled";
    }

    @Override
    public Type getType() {
        return DefaultImpls.getType(this);
    }
}
