/*
 * Describes one remote-config parameter as a stateless singleton. It has a one-word key, a path
 * under featureflags and a Boolean.FALSE default. Name and type come from
 * ConfigParameter.DefaultImpls.
 */
package app.featureflags;

import app.remoteconfig.ConfigParameter;
import app.remoteconfig.ConfigParameter.DefaultImpls;

import java.lang.reflect.Type;

public final class ProvisionFlag implements ConfigParameter {
    /**
     * Single instance created at class initialization.
     */
    public static final ProvisionFlag INSTANCE = new ProvisionFlag();

    @Override
    public String getPath() {
        return "featureflags/provisionEnabled";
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
        return "provision";
    }

    @Override
    public Type getType() {
        return DefaultImpls.getType(this);
    }
}
