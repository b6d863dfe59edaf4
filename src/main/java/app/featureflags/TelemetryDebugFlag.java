package app.featureflags;

import app.remoteconfig.ConfigParameter;
import app.remoteconfig.ConfigParameter.DefaultImpls;

import java.lang.reflect.Type;

/**
 * Use INSTANCE.
 */
public final class TelemetryDebugFlag implements ConfigParameter {
    public static final TelemetryDebugFlag INSTANCE = new TelemetryDebugFlag();

    @Override
    public String getPath() {
        return "featureflags/telemetryDebugEnabled";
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
        return "telemetry_debug";
    }

    @Override
    public Type getType() {
        return DefaultImpls.getType(this);
    }
}
