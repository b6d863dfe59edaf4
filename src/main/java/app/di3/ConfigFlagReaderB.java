/*
 * Exposes one feature flag as a zero-argument call, reading RedesignMultiSelectionFlag from the
 * injected config source each time invoke runs.
 */
package app.di3;

import app.featureflags.MusicDeepdiveForStaffFlagHolder;
import app.featureflags.RedesignMultiSelectionFlag;
import app.utils2.AppHelpers;
import config2.InvalidatableConfigSource;

public final class ConfigFlagReaderB implements MusicDeepdiveForStaffFlagHolder {
    public final InvalidatableConfigSource configProvider;

    public ConfigFlagReaderB(InvalidatableConfigSource configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public final Boolean invoke() {
        // No value is kept in this class, so each call asks resolveValue again with the stored
        // source.
        return AppHelpers.resolveValue(this.configProvider, RedesignMultiSelectionFlag.INSTANCE);
    }
}
