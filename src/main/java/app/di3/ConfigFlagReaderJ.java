/*
 * Exposes one feature flag as a zero-argument call, reading VoiceSearchFlag from the injected
 * config source whenever invoke runs.
 */
package app.di3;

import app.featureflags.RedesignMultiSelectionFlagHolder;
import app.featureflags.VoiceSearchFlag;
import app.utils2.AppHelpers;
import config2.InvalidatableConfigSource;

public final class ConfigFlagReaderJ implements RedesignMultiSelectionFlagHolder {
    public final InvalidatableConfigSource configProvider;

    public ConfigFlagReaderJ(InvalidatableConfigSource configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public final Boolean invoke() {
        // The class keeps no earlier answer, so each call resolves the flag again through the
        // stored source.
        return AppHelpers.resolveValue(this.configProvider, VoiceSearchFlag.INSTANCE);
    }
}
