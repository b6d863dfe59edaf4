/*
 * Exposes AdvertisingFlag as a FlagListener. Each invoke call reads the flag again from the config
 * source held since construction, through AppHelpers.resolveValue, so no result is kept in this
 * object.
 */
package app.di3;

import app.featureflags.AdvertisingFlag;
import app.state3.FlagListener;
import app.utils2.AppHelpers;
import config2.InvalidatableConfigSource;
import kotlin.jvm.internal.Intrinsics;

public final class AdvertisingFlagProvider implements FlagListener {

    public final InvalidatableConfigSource configProvider;

    public AdvertisingFlagProvider(InvalidatableConfigSource configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public final Boolean invoke() {
        final InvalidatableConfigSource $configProvider = this.configProvider;

        // A null source fails here with a Kotlin null-check error naming $configProvider, before
        // any lookup.
        Intrinsics.checkNotNullParameter($configProvider, "$configProvider");
        return AppHelpers.resolveValue($configProvider, AdvertisingFlag.INSTANCE);
    }


}
