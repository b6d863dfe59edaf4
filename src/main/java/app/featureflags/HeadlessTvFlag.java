package app.featureflags;

import app.remoteconfig.ConfigParameter;
import app.remoteconfig.ConfigParameter.DefaultImpls;

import java.lang.reflect.Type;

/**
 * Use INSTANCE.
 */
public final class HeadlessTvFlag implements ConfigParameter {
    public static final HeadlessTvFlag INSTANCE = new HeadlessTvFlag();

    @Override
    public String getPath() {
        return "featureflags/headlessTvEnabled";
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
        return "headless_tv";
    }

    @Override
    public Type getType() {
        return DefaultImpls.getType(this);
    }
}
