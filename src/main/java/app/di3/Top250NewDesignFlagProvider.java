/*
 * Exposes Top250NewDesignFlag as a FlagCallback. Each invoke resolves the flag anew from the
 * config source given at construction, through AppHelpers.resolveValue.
 */
package app.di3;

import app.featureflags.Top250NewDesignFlag;
import app.state3.FlagCallback;
import app.utils2.AppHelpers;
import config2.InvalidatableConfigSource;
import kotlin.jvm.internal.Intrinsics;

public final class Top250NewDesignFlagProvider implements FlagCallback {

    public final InvalidatableConfigSource configProvider;

    public Top250NewDesignFlagProvider(InvalidatableConfigSource configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public final Boolean invoke() {
        final InvalidatableConfigSource $configProvider = this.configProvider;

        // A null source fails here with a named null-check error, before the lookup.
        Intrinsics.checkNotNullParameter($configProvider, "$configProvider");
        return AppHelpers.resolveValue($configProvider, Top250NewDesignFlag.INSTANCE);
    }


}
