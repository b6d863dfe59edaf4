/*
 * Describes one remote-config parameter as a stateless singleton. It has a fixed key, a path under
 * featureflags and a Boolean.FALSE default. Name and type are taken from
 * ConfigParameter.DefaultImpls.
 */
package app.featureflags;

import app.remoteconfig.ConfigParameter;
import app.remoteconfig.ConfigParameter.DefaultImpls;

import java.lang.reflect.Type;

public final class PersonalContentScreenFlag implements ConfigParameter {
    public static final PersonalContentScreenFlag INSTANCE = new PersonalContentScreenFlag();

    @Override
    public String getPath() {
        return "featureflags/personalContentEnabled";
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
        // The key ends in screen, while the path ends in a different word.
        return "personal_content_screen";
    }

    @Override
    public Type getType() {
        return DefaultImpls.getType(this);
    }
}
