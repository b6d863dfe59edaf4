/*
 * Exposes PurchaseProgressFlag as a SleepTimerToggle. Every invoke resolves the flag anew from the
 * config source given at construction, via AppHelpers.resolveValue.
 */
package app.di3;

import app.featureflags.PurchaseProgressFlag;
import app.featureflags.SleepTimerToggle;
import app.utils2.AppHelpers;
import config2.InvalidatableConfigSource;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseProgressFlagProvider implements SleepTimerToggle {

    public final InvalidatableConfigSource configProvider;

    public PurchaseProgressFlagProvider(InvalidatableConfigSource configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public final Boolean invoke() {
        final InvalidatableConfigSource $configProvider = this.configProvider;

        // A null source stops here with a Kotlin null-check error naming $configProvider.
        Intrinsics.checkNotNullParameter($configProvider, "$configProvider");
        return AppHelpers.resolveValue($configProvider, PurchaseProgressFlag.INSTANCE);
    }

}
