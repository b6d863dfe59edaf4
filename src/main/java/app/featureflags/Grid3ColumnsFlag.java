package app.featureflags;

import app.remoteconfig.ConfigParameter;
import app.remoteconfig.ConfigParameter.DefaultImpls;

import java.lang.reflect.Type;

/**
 * Use INSTANCE.
 */
public final class Grid3ColumnsFlag implements ConfigParameter {
    public static final Grid3ColumnsFlag INSTANCE = new Grid3ColumnsFlag();

    @Override
    public String getPath() {
        return "featureflags/grid3ColumnsEnabled";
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
        return "grid_3_columns";
    }

    @Override
    public Type getType() {
        return DefaultImpls.getType(this);
    }
}
