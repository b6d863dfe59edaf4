package app.featureflags;

import app.remoteconfig.ConfigParameter;
import app.remoteconfig.ConfigParameter.DefaultImpls;

import java.lang.reflect.Type;

/**
 * Use INSTANCE.
 */
public final class BackdropFlag implements ConfigParameter {
    public static final BackdropFlag INSTANCE = new BackdropFlag();

    @Override
    public String getPath() {
        return "featureflags/backdropEnabled";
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
        return "backdrop";
    }

    @Override
    public Type getType() {
        return DefaultImpls.getType(this);
    }
}
