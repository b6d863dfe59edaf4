/*
 * Exposes one feature flag as a zero-argument call, reading TvFlag from the injected config source
 * whenever invoke runs.
 */
package app.di3;

import app.featureflags.CastToggle;
import app.featureflags.TvFlag;
import app.utils2.AppHelpers;
import config2.InvalidatableConfigSource;

public final class ConfigFlagReaderG implements CastToggle {
    public final InvalidatableConfigSource configProvider;

    public ConfigFlagReaderG(InvalidatableConfigSource configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public final Boolean invoke() {
        // No answer is cached here, so each call resolves the flag again.
        return AppHelpers.resolveValue(this.configProvider, TvFlag.INSTANCE);
    }
}
