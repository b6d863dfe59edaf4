/*
 * Describes one remote-config parameter as a stateless singleton. It has a snake-case key, a
 * featureflags path and a Boolean.FALSE default. Name and type are delegated to
 * ConfigParameter.DefaultImpls with this instance passed in.
 */
package app.featureflags;

import app.remoteconfig.ConfigParameter;
import app.remoteconfig.ConfigParameter.DefaultImpls;

import java.lang.reflect.Type;

public final class TvChannelInteractivesFlag implements ConfigParameter {
    /**
     * Built once when the class loads; it holds no state.
     */
    public static final TvChannelInteractivesFlag INSTANCE = new TvChannelInteractivesFlag();

    @Override
    public String getPath() {
        return "featureflags/tvChannelInteractivesEnabled";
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
        return "tv_channel_interactives";
    }

    @Override
    public Type getType() {
        return DefaultImpls.getType(this);
    }
}
