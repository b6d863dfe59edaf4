/*
 * Exposes one feature flag as a zero-argument call, reading RedesignFilmographyFlag from the
 * injected config source each time invoke runs.
 */
package app.di3;

import app.featureflags.MusicDeepdiveAddToPlaylistFlagHolder;
import app.featureflags.RedesignFilmographyFlag;
import app.utils2.AppHelpers;
import config2.InvalidatableConfigSource;

public final class ConfigFlagReaderA implements MusicDeepdiveAddToPlaylistFlagHolder {
    public final InvalidatableConfigSource configProvider;

    public ConfigFlagReaderA(InvalidatableConfigSource configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public final Boolean invoke() {
        // Nothing is cached here, so every call goes back to resolveValue with the same source and
        // flag.
        return AppHelpers.resolveValue(this.configProvider, RedesignFilmographyFlag.INSTANCE);
    }
}
