/*
 * Exposes one feature flag as a zero-argument call, reading DtDeauthorizationFlag from the
 * injected config source whenever invoke runs.
 */
package app.di3;

import app.featureflags.DtDeauthorizationFlag;
import app.featureflags.SubscriptionToggle;
import app.utils2.AppHelpers;
import config2.InvalidatableConfigSource;

public final class ConfigFlagReaderE implements SubscriptionToggle {
    public final InvalidatableConfigSource configProvider;

    public ConfigFlagReaderE(InvalidatableConfigSource configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public final Boolean invoke() {
        // No result is kept between calls, so each invoke goes back to resolveValue with the
        // stored source.
        return AppHelpers.resolveValue(this.configProvider, DtDeauthorizationFlag.INSTANCE);
    }
}
