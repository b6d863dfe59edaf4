/*
 * Describes one remote-config parameter as a stateless singleton. It has a fixed key, a path under
 * featureflags and a Boolean.FALSE default. Name and type come from ConfigParameter.DefaultImpls.
 */
package app.featureflags;

import app.remoteconfig.ConfigParameter;
import app.remoteconfig.ConfigParameter.DefaultImpls;

import java.lang.reflect.Type;

public final class Top250NewDesignFlag implements ConfigParameter {
    public static final Top250NewDesignFlag INSTANCE = new Top250NewDesignFlag();

    @Override
    public String getPath() {
        return "featureflags/top250NewDesignEnabled";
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
        // Unlike the camel-case path, the key splits the number 250 into its own segment.
        return "top_250_new_design";
    }

    @Override
    public Type getType() {
        return DefaultImpls.getType(this);
    }
}
