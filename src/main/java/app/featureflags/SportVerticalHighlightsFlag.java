/*
 * Describes one remote-config parameter as a stateless singleton. It has a snake-case key, a
 * camel-case path under featureflags and a Boolean.FALSE default. Name and type come from
 * ConfigParameter.DefaultImpls with this instance passed in.
 */
package app.featureflags;

import app.remoteconfig.ConfigParameter;
import app.remoteconfig.ConfigParameter.DefaultImpls;

import java.lang.reflect.Type;

public final class SportVerticalHighlightsFlag implements ConfigParameter {
    /**
     * Created once when the class initializes; it holds no state.
     */
    public static final SportVerticalHighlightsFlag INSTANCE = new SportVerticalHighlightsFlag();

    @Override
    public String getPath() {
        return "featureflags/sportVerticalHighlightsEnabled";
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
        return "sport_vertical_highlights";
    }

    @Override
    public Type getType() {
        return DefaultImpls.getType(this);
    }
}
