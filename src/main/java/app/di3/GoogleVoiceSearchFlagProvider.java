/*
 * Adapts GoogleVoiceSearchFlag to AutoplayToggle. Every invoke reads the flag again, via
 * AppHelpers.resolveValue, from the config source given at construction.
 */
package app.di3;

import app.featureflags.AutoplayToggle;
import app.featureflags.GoogleVoiceSearchFlag;
import app.utils2.AppHelpers;
import config2.InvalidatableConfigSource;
import kotlin.jvm.internal.Intrinsics;

public final class GoogleVoiceSearchFlagProvider implements AutoplayToggle {

    public final InvalidatableConfigSource configProvider;

    public GoogleVoiceSearchFlagProvider(InvalidatableConfigSource configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public final Boolean invoke() {
        final InvalidatableConfigSource $configProvider = this.configProvider;

        // Throws a Kotlin null-check error naming $configProvider when the source is null.
        Intrinsics.checkNotNullParameter($configProvider, "$configProvider");
        return AppHelpers.resolveValue($configProvider, GoogleVoiceSearchFlag.INSTANCE);
    }

}
