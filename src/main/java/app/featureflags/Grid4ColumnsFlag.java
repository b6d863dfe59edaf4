package app.featureflags;

import app.remoteconfig.ConfigParameter;
import app.remoteconfig.ConfigParameter.DefaultImpls;

import java.lang.reflect.Type;

/**
 * Use INSTANCE.
 */
public final class Grid4ColumnsFlag implements ConfigParameter {
    public static final Grid4ColumnsFlag INSTANCE = new Grid4ColumnsFlag();

    @Override
    public String getPath() {
        return "featureflags/grid4ColumnsEnabled";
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
        return "grid_4_columns";
    }

    @Override
    public Type getType() {
        return DefaultImpls.getType(this);
    }
}
