/*
 * Describes one remote-config parameter as a stateless singleton. It has a fixed key, a path under
 * featureflags and a Boolean.FALSE default. Name and type are delegated to
 * ConfigParameter.DefaultImpls.
 */
package app.featureflags;

import app.remoteconfig.ConfigParameter;
import app.remoteconfig.ConfigParameter.DefaultImpls;

import java.lang.reflect.Type;

public final class SportForStaffFlag implements ConfigParameter {
    public static final SportForStaffFlag INSTANCE = new SportForStaffFlag();

    @Override
    public String getPath() {
        // The path segment and the key order their words differently.
        return "featureflags/sportEnabledForStaff";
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
        return "sport_for_staff";
    }

    @Override
    public Type getType() {
        return DefaultImpls.getType(this);
    }
}
