/*
 * Exposes one feature flag as a zero-argument call, reading UpdateFlag from the injected config
 * source whenever invoke runs.
 */
package app.di3;

import app.featureflags.RedesignFilmographyFlagHolder;
import app.featureflags.UpdateFlag;
import app.utils2.AppHelpers;
import config2.InvalidatableConfigSource;

public final class ConfigFlagReaderI implements RedesignFilmographyFlagHolder {
    public final InvalidatableConfigSource configProvider;

    public ConfigFlagReaderI(InvalidatableConfigSource configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public final Boolean invoke() {
        // Nothing is cached in this class, so each call goes back to resolveValue with the stored
        // source.
        return AppHelpers.resolveValue(this.configProvider, UpdateFlag.INSTANCE);
    }
}
