/*
 * Describes one remote-config parameter as a stateless singleton. It has a fixed key, a path under
 * featureflags and a Boolean.FALSE default. Name and type come from ConfigParameter.DefaultImpls.
 */
package app.featureflags;

import app.remoteconfig.ConfigParameter;
import app.remoteconfig.ConfigParameter.DefaultImpls;

import java.lang.reflect.Type;

public final class UpdateFlag implements ConfigParameter {
    /**
     * Created once at class initialization and shared.
     */
    public static final UpdateFlag INSTANCE = new UpdateFlag();

    @Override
    public String getPath() {
        return "featureflags/yandexUpdateEnabled";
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
        return "yandex_update_enabled";
    }

    @Override
    public Type getType() {
        return DefaultImpls.getType(this);
    }
}
