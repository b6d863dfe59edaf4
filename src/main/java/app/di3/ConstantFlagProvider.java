/*
 * Stateless singleton toggle whose invoke always returns FeatureFlagState.DEFAULT, whatever the
 * configuration says.
 */
package app.di3;

import app.featureflags.FeatureFlagState;
import app.featureflags.FlagStateToggle;

public final class ConstantFlagProvider implements FlagStateToggle {
    public static final ConstantFlagProvider INSTANCE = new ConstantFlagProvider();

    @Override
    public final FeatureFlagState invoke() {
        return FeatureFlagState.DEFAULT;
    }

}
