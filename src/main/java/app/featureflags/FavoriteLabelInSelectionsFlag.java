/*
 * Describes one remote-config parameter as a stateless singleton. It has a fixed snake-case key, a
 * camel-case path under featureflags and a Boolean.FALSE default. Name and type are taken from
 * ConfigParameter.DefaultImpls.
 */
package app.featureflags;

import app.remoteconfig.ConfigParameter;
import app.remoteconfig.ConfigParameter.DefaultImpls;

import java.lang.reflect.Type;

public final class FavoriteLabelInSelectionsFlag implements ConfigParameter {
    /**
     * Created once at class initialization and shared, since the class has no fields.
     */
    public static final FavoriteLabelInSelectionsFlag INSTANCE = new FavoriteLabelInSelectionsFlag();

    @Override
    public String getPath() {
        return "featureflags/favoriteLabelInSelectionsEnabled";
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
        return "favorite_label_in_selections";
    }

    @Override
    public Type getType() {
        return DefaultImpls.getType(this);
    }
}
