/*
 * Describes one remote-config parameter as a stateless singleton. It has a fixed key, a path under
 * featureflags and a Boolean.FALSE default. Name and type are taken from
 * ConfigParameter.DefaultImpls.
 */
package app.featureflags;

import app.remoteconfig.ConfigParameter;
import app.remoteconfig.ConfigParameter.DefaultImpls;

import java.lang.reflect.Type;

public final class StatusSystemFlag implements ConfigParameter {
    /**
     * The single shared instance, created when the class loads.
     */
    public static final StatusSystemFlag INSTANCE = new StatusSystemFlag();

    @Override
    public String getPath() {
        return "featureflags/statusSystemEnabled";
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
        return "status_system";
    }

    @Override
    public Type getType() {
        return DefaultImpls.getType(this);
    }
}
