/*
 * Describes one remote-config parameter as a stateless singleton. It has a snake-case key, a
 * featureflags path and a Boolean.FALSE default. Name and type are taken from
 * ConfigParameter.DefaultImpls.
 */
package app.featureflags;

import app.remoteconfig.ConfigParameter;
import app.remoteconfig.ConfigParameter.DefaultImpls;

import java.lang.reflect.Type;

public final class WatchNextFlag implements ConfigParameter {
    /**
     * Single instance, built when the class loads.
     */
    public static final WatchNextFlag INSTANCE = new WatchNextFlag();

    @Override
    public String getPath() {
        return "featureflags/watchNextEnabled";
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
        return "watch_next";
    }

    @Override
    public Type getType() {
        return DefaultImpls.getType(this);
    }
}
