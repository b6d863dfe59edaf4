/*
 * Exposes MusicDeepdiveOpenMusicFlag as a ProfileChoiceSuppressionFlagHolder. Each invoke resolves
 * it anew from the held config source through AppHelpers.resolveValue.
 */
package app.di3;

import app.featureflags.MusicDeepdiveOpenMusicFlag;
import app.featureflags.ProfileChoiceSuppressionFlagHolder;
import app.utils2.AppHelpers;
import config2.InvalidatableConfigSource;
import kotlin.jvm.internal.Intrinsics;

public final class MusicDeepdiveOpenMusicFlagProvider implements ProfileChoiceSuppressionFlagHolder {

    public final InvalidatableConfigSource configProvider;

    public MusicDeepdiveOpenMusicFlagProvider(InvalidatableConfigSource configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public final Boolean invoke() {
        final InvalidatableConfigSource $configProvider = this.configProvider;

        // A null source fails here with a named null-check error, before AppHelpers is called.
        Intrinsics.checkNotNullParameter($configProvider, "$configProvider");
        return AppHelpers.resolveValue($configProvider, MusicDeepdiveOpenMusicFlag.INSTANCE);
    }
}
