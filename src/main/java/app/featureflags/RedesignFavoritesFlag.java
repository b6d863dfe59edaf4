/*
 * Describes one remote-config parameter as a stateless singleton. It has a fixed key, a camel-case
 * path under featureflags and a Boolean.FALSE default. Name and type are taken from
 * ConfigParameter.DefaultImpls.
 */
package app.featureflags;

import app.remoteconfig.ConfigParameter;
import app.remoteconfig.ConfigParameter.DefaultImpls;

import java.lang.reflect.Type;

public final class RedesignFavoritesFlag implements ConfigParameter {
    /**
     * The shared instance, built once when the class loads.
     */
    public static final RedesignFavoritesFlag INSTANCE = new RedesignFavoritesFlag();

    @Override
    public String getPath() {
        return "featureflags/redesignFavoritesEnabled";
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
        return "redesign_favorites";
    }

    @Override
    public Type getType() {
        return DefaultImpls.getType(this);
    }
}
