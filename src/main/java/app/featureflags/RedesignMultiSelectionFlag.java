/*
 * Describes one Boolean remote-config parameter, default false, as a shared singleton that sets
 * only its key and default; path, override key and type all come from
 * ConfigParameter.DefaultImpls.
 */
package app.featureflags;

import java.lang.reflect.Type;

import app.remoteconfig.ConfigParameter;

/**
 * Индикатор того, что нужно использовать обновлённый режим мультивыбора.
 */
public final class RedesignMultiSelectionFlag implements ConfigParameter {
    public static final RedesignMultiSelectionFlag INSTANCE = new RedesignMultiSelectionFlag();

    @Override
    public Object getDefaultValue() {
        return Boolean.FALSE;
    }

    @Override
    public String getPath() {
        // Unlike the sibling flags, no path constant is set here; the shared default supplies it
        // for this instance.
        return ConfigParameter.DefaultImpls.getPath(this);
    }

    @Override
    public String getOverrideKey() {
        return ConfigParameter.DefaultImpls.getOverrideKey(this);
    }

    @Override
    public String getKey() {
        return "redesign_multi_selection";
    }

    @Override
    public Type getType() {
        return ConfigParameter.DefaultImpls.getType(this);
    }
}
