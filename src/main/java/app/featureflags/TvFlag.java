/*
 * Describes one remote-config parameter as a stateless singleton. It has a short key, a path under
 * featureflags and a Boolean.FALSE default. Name and type are delegated to
 * ConfigParameter.DefaultImpls.
 */
package app.featureflags;

import app.remoteconfig.ConfigParameter;
import app.remoteconfig.ConfigParameter.DefaultImpls;

import java.lang.reflect.Type;

public final class TvFlag implements ConfigParameter {
    /**
     * The one shared instance, made at class initialization.
     */
    public static final TvFlag INSTANCE = new TvFlag();

    @Override
    public String getPath() {
        return "featureflags/tvEnabled";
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
        return "tv";
    }

    @Override
    public Type getType() {
        return DefaultImpls.getType(this);
    }
}
