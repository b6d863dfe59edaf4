package app.featureflags;

import app.remoteconfig.ConfigParameter;
import app.remoteconfig.ConfigParameter.DefaultImpls;

import java.lang.reflect.Type;

/**
 * Use INSTANCE.
 */
public final class SystemStateFlag implements ConfigParameter {
    public static final SystemStateFlag INSTANCE = new SystemStateFlag();

    @Override
    public String getPath() {
        return "featureflags/systemStateEnabled";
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
        return "system_state";
    }

    @Override
    public Type getType() {
        return DefaultImpls.getType(this);
    }
}
