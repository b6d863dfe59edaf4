/*
 * Exposes one feature flag as a zero-argument call, reading WatchNextFlag from the injected config
 * source whenever invoke runs.
 */
package app.di3;

import app.featureflags.RecommendationToggle;
import app.featureflags.WatchNextFlag;
import app.utils2.AppHelpers;
import config2.InvalidatableConfigSource;

public final class ConfigFlagReaderH implements RecommendationToggle {
    public final InvalidatableConfigSource configProvider;

    public ConfigFlagReaderH(InvalidatableConfigSource configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public final Boolean invoke() {
        // The class stores only the source, so every call resolves the flag again through it.
        return AppHelpers.resolveValue(this.configProvider, WatchNextFlag.INSTANCE);
    }
}
