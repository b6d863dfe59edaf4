/*
 * Describes one remote-config parameter as a stateless singleton. It has a fixed key, a path under
 * featureflags and a Boolean.FALSE default. Name and type come from ConfigParameter.DefaultImpls,
 * passing this instance.
 */
package app.featureflags;

import app.remoteconfig.ConfigParameter;
import app.remoteconfig.ConfigParameter.DefaultImpls;

import java.lang.reflect.Type;

public final class ChannelProgramsFlag implements ConfigParameter {
    /**
     * Created once at class initialization; the object carries no state of its own.
     */
    public static final ChannelProgramsFlag INSTANCE = new ChannelProgramsFlag();

    @Override
    public String getPath() {
        return "featureflags/channelProgramsEnabled";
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
        return "channel_programs";
    }

    @Override
    public Type getType() {
        return DefaultImpls.getType(this);
    }
}
