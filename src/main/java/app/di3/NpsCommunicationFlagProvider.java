/*
 * Exposes NpsCommunicationFlag as a ParentalToggle. Each invoke resolves the flag from the held
 * config source through AppHelpers.resolveValue, with nothing cached between calls.
 */
package app.di3;

import app.featureflags.NpsCommunicationFlag;
import app.featureflags.ParentalToggle;
import app.utils2.AppHelpers;
import config2.InvalidatableConfigSource;
import kotlin.jvm.internal.Intrinsics;

public final class NpsCommunicationFlagProvider implements ParentalToggle {

    public final InvalidatableConfigSource configProvider;

    public NpsCommunicationFlagProvider(InvalidatableConfigSource configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public final Boolean invoke() {
        final InvalidatableConfigSource $configProvider = this.configProvider;

        // A null source fails here with a named null-check error, before the lookup.
        Intrinsics.checkNotNullParameter($configProvider, "$configProvider");
        return AppHelpers.resolveValue($configProvider, NpsCommunicationFlag.INSTANCE);
    }

}
