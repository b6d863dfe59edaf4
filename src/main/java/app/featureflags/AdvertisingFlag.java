/*
 * Describes one remote-config parameter as a stateless singleton. Its key, path and default are
 * fixed here, with Boolean.FALSE as the default. Its name and type come from
 * ConfigParameter.DefaultImpls.
 */
package app.featureflags;

import app.remoteconfig.ConfigParameter;
import app.remoteconfig.ConfigParameter.DefaultImpls;

import java.lang.reflect.Type;

public final class AdvertisingFlag implements ConfigParameter {
    /**
     * Created once at class initialization; with no fields, every call returns the same constants.
     */
    public static final AdvertisingFlag INSTANCE = new AdvertisingFlag();

    @Override
    public String getPath() {
        return "featureflags/advertisingEnabled";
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
        return "advertising_enabled";
    }

    @Override
    public Type getType() {
        return DefaultImpls.getType(this);
    }
}
