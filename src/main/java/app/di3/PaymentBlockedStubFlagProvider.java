/*
 * Exposes PaymentBlockedStubFlag as an OfflineToggle. Every invoke resolves the flag anew from the
 * config source given at construction, through AppHelpers.resolveValue.
 */
package app.di3;

import app.featureflags.OfflineToggle;
import app.featureflags.PaymentBlockedStubFlag;
import app.utils2.AppHelpers;
import config2.InvalidatableConfigSource;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentBlockedStubFlagProvider implements OfflineToggle {

    public final InvalidatableConfigSource configProvider;

    public PaymentBlockedStubFlagProvider(InvalidatableConfigSource configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public final Boolean invoke() {
        final InvalidatableConfigSource $configProvider = this.configProvider;

        // A null source stops here with a Kotlin null-check error naming $configProvider.
        Intrinsics.checkNotNullParameter($configProvider, "$configProvider");
        return AppHelpers.resolveValue($configProvider, PaymentBlockedStubFlag.INSTANCE);
    }


}
