/*
 * Describes one remote-config parameter as a stateless singleton. Its key and featureflags path
 * are fixed strings. Name and type are delegated to ConfigParameter.DefaultImpls.
 */
package app.featureflags;

import app.remoteconfig.ConfigParameter;
import app.remoteconfig.ConfigParameter.DefaultImpls;

import java.lang.reflect.Type;

public final class GoogleInAppsFlag implements ConfigParameter {
    public static final GoogleInAppsFlag INSTANCE = new GoogleInAppsFlag();

    @Override
    public String getPath() {
        return "featureflags/googleInAppsEnabled";
    }

    @Override
    public String getName() {
        return DefaultImpls.getName(this);
    }

    @Override
    public Object getDefaultValue() {
        // Boolean.TRUE, whereas every other flag class in this package defaults to Boolean.FALSE.
        return Boolean.TRUE;
    }

    @Override
    public String getKey() {
        return "google_in_apps";
    }

    @Override
    public Type getType() {
        return DefaultImpls.getType(this);
    }
}
