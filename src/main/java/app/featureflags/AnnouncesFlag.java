/*
 * Describes one remote-config parameter as a stateless singleton. It fixes a key, a path under
 * featureflags and a Boolean.FALSE default. Name and type are delegated to
 * ConfigParameter.DefaultImpls.
 */
package app.featureflags;

import app.remoteconfig.ConfigParameter;
import app.remoteconfig.ConfigParameter.DefaultImpls;

import java.lang.reflect.Type;

public final class AnnouncesFlag implements ConfigParameter {
    public static final AnnouncesFlag INSTANCE = new AnnouncesFlag();

    @Override
    public String getPath() {
        return "featureflags/announcesEnabled";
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
        // The key is a single word, while the path ends in a camel-case name.
        return "announces";
    }

    @Override
    public Type getType() {
        return DefaultImpls.getType(this);
    }
}
