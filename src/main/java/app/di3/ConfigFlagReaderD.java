/*
 * Exposes one feature flag as a zero-argument call, reading StatusSystemFlag from the injected
 * config source whenever invoke runs.
 */
package app.di3;

import app.featureflags.ChannelToggle;
import app.featureflags.StatusSystemFlag;
import app.utils2.AppHelpers;
import config2.InvalidatableConfigSource;

public final class ConfigFlagReaderD implements ChannelToggle {
    public final InvalidatableConfigSource configProvider;

    public ConfigFlagReaderD(InvalidatableConfigSource configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public final Boolean invoke() {
        // The value is not stored here, so every call resolves it again through the config source.
        return AppHelpers.resolveValue(this.configProvider, StatusSystemFlag.INSTANCE);
    }
}
