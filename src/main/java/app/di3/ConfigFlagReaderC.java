/*
 * Exposes one feature flag as a zero-argument call, reading SkipsFlag from the injected config
 * source whenever invoke runs.
 */
package app.di3;

import app.featureflags.SkipsFlagHolder;
import app.featureflags.SkipsFlag;
import app.utils2.AppHelpers;
import config2.InvalidatableConfigSource;

public final class ConfigFlagReaderC implements SkipsFlagHolder {
    public final InvalidatableConfigSource configProvider;

    public ConfigFlagReaderC(InvalidatableConfigSource configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public final Boolean invoke() {
        // Each call resolves the flag afresh; this class keeps no copy of the result.
        return AppHelpers.resolveValue(this.configProvider, SkipsFlag.INSTANCE);
    }
}
