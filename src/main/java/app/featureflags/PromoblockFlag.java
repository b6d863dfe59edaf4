/*
 * Describes one remote-config parameter as a stateless singleton. It has a one-word key, a
 * featureflags path and a Boolean.FALSE default. Name and type are delegated to
 * ConfigParameter.DefaultImpls.
 */
package app.featureflags;

import app.remoteconfig.ConfigParameter;
import app.remoteconfig.ConfigParameter.DefaultImpls;

import java.lang.reflect.Type;

public final class PromoblockFlag implements ConfigParameter {
    /**
     * Built once when the class loads and shared by all callers.
     */
    public static final PromoblockFlag INSTANCE = new PromoblockFlag();

    @Override
    public String getPath() {
        return "featureflags/promoblockEnabled";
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
        return "promoblock";
    }

    @Override
    public Type getType() {
        return DefaultImpls.getType(this);
    }
}
