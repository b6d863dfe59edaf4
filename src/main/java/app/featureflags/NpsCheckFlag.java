package app.featureflags;

import app.remoteconfig.ConfigParameter;
import app.remoteconfig.ConfigParameter.DefaultImpls;

import java.lang.reflect.Type;

/**
 * Use INSTANCE.
 */
public final class NpsCheckFlag implements ConfigParameter {
    public static final NpsCheckFlag INSTANCE = new NpsCheckFlag();

    @Override
    public String getPath() {
        return "featureflags/npsCheckEnabled";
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
        return "nps_check";
    }

    @Override
    public Type getType() {
        return DefaultImpls.getType(this);
    }
}
