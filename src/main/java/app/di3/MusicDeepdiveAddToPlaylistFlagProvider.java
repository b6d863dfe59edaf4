/*
 * Resolves MusicDeepdiveAddToPlaylistFlag from the held config source on each invoke, through
 * AppHelpers.resolveValue, and offers the result through the MusicDeepdiveOpenMusicFlagHolder
 * interface.
 */
package app.di3;

import app.featureflags.MusicDeepdiveAddToPlaylistFlag;
import app.featureflags.MusicDeepdiveOpenMusicFlagHolder;
import app.utils2.AppHelpers;
import config2.InvalidatableConfigSource;
import kotlin.jvm.internal.Intrinsics;

public final class MusicDeepdiveAddToPlaylistFlagProvider implements MusicDeepdiveOpenMusicFlagHolder {

    public final InvalidatableConfigSource configProvider;

    public MusicDeepdiveAddToPlaylistFlagProvider(InvalidatableConfigSource configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public final Boolean invoke() {
        final InvalidatableConfigSource $configProvider = this.configProvider;

        // A null source fails here with a named null-check error, before the lookup runs.
        Intrinsics.checkNotNullParameter($configProvider, "$configProvider");
        return AppHelpers.resolveValue($configProvider, MusicDeepdiveAddToPlaylistFlag.INSTANCE);
    }


}
