/*
 * Supplies the SyncLyricsAvailabilityFlag setting as a FlagCallback: the constructor stores a
 * config source, and each invoke passes it with the flag's shared INSTANCE to
 * AppHelpers.resolveValue.
 */
package app.di3;

import app.featureflags.SyncLyricsAvailabilityFlag;
import app.state3.FlagCallback;
import app.utils2.AppHelpers;
import config2.InvalidatableConfigSource;
import kotlin.jvm.internal.Intrinsics;

public final class SyncLyricsAvailabilityFlagProvider implements FlagCallback {

    /**
     * Set once by the constructor and never reassigned, so every invoke reads the same source.
     */
    public final InvalidatableConfigSource configProvider;

    public SyncLyricsAvailabilityFlagProvider(InvalidatableConfigSource configProvider) {
        this.configProvider = configProvider;
    }

    /**
     * Resolves SyncLyricsAvailabilityFlag through resolveValue with the stored config source on every invoke.
     */
    @Override
    public final Boolean invoke() {
        final InvalidatableConfigSource $configProvider = this.configProvider;

        // The constructor does no null check, so a null source is accepted there and only throws
        // here, when invoke first runs.
        Intrinsics.checkNotNullParameter($configProvider, "$configProvider");
        return AppHelpers.resolveValue($configProvider, SyncLyricsAvailabilityFlag.INSTANCE);
    }
}
