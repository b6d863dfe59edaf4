/*
 * Supplies the three-column grid flag as a FlagCallback. It holds the config source from
 * construction, and every invoke asks AppHelpers.resolveValue for the flag's value against that
 * source and returns it, so changes in the source show up on the next call.
 */
package app.di3;

import app.featureflags.Grid3ColumnsFlag;
import app.state3.FlagCallback;
import app.utils2.AppHelpers;
import config2.InvalidatableConfigSource;
import kotlin.jvm.internal.Intrinsics;

public final class Grid3ColumnsFlagProvider implements FlagCallback {

    public final InvalidatableConfigSource configProvider;

    public Grid3ColumnsFlagProvider(InvalidatableConfigSource configProvider) {
        this.configProvider = configProvider;
    }

    /**
     * Resolves Grid3ColumnsFlag through resolveValue with the stored config source on every invoke.
     */
    @Override
    public final Boolean invoke() {
        final InvalidatableConfigSource $configProvider = this.configProvider;

        // Fails on invoke rather than at construction when the stored config source is null, since
        // the constructor accepts any value.
        Intrinsics.checkNotNullParameter($configProvider, "$configProvider");
        return AppHelpers.resolveValue($configProvider, Grid3ColumnsFlag.INSTANCE);
    }
}
