/*
 * Exposes one feature flag as a Function0, reading ChannelProgramsFlag from the injected config
 * source whenever invoke runs.
 */
package app.di3;

import app.featureflags.ChannelProgramsFlag;
import app.functions.Function0;
import app.utils2.AppHelpers;
import config2.InvalidatableConfigSource;

public final class ConfigFlagReaderL implements Function0 {
    public final InvalidatableConfigSource configProvider;

    public ConfigFlagReaderL(InvalidatableConfigSource configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public final Object invoke() {
        // The resolved value is handed back typed as Object, so callers must cast it themselves.
        return AppHelpers.resolveValue(this.configProvider, ChannelProgramsFlag.INSTANCE);
    }
}
