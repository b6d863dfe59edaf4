/*
 * Exposes one feature flag as a BooleanValue, reading UnavailableTvChannelsFlag from the injected
 * config source whenever invoke runs.
 */
package app.di3;

import app.featureflags.UnavailableTvChannelsFlag;
import app.utils2.AppHelpers;
import config2.InvalidatableConfigSource;
import flag.BooleanValue;

public final class ConfigFlagReaderK implements BooleanValue {
    public final InvalidatableConfigSource configProvider;

    public ConfigFlagReaderK(InvalidatableConfigSource configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public final Boolean invoke() {
        // No result is kept between calls; each invoke resolves the flag again through the stored
        // source.
        return AppHelpers.resolveValue(this.configProvider, UnavailableTvChannelsFlag.INSTANCE);
    }
}
