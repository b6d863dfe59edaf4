/*
 * Supplies the four-column grid flag as a FlagCallback. The config source stored at construction
 * is passed with the flag object to AppHelpers.resolveValue on every invoke, and that call's
 * Boolean is returned without caching.
 */
package app.di3;

import app.featureflags.Grid4ColumnsFlag;
import app.state3.FlagCallback;
import app.utils2.AppHelpers;
import config2.InvalidatableConfigSource;
import kotlin.jvm.internal.Intrinsics;

public final class Grid4ColumnsFlagProvider implements FlagCallback {

    public final InvalidatableConfigSource configProvider;

    public Grid4ColumnsFlagProvider(InvalidatableConfigSource configProvider) {
        this.configProvider = configProvider;
    }

    /**
     * Resolves Grid4ColumnsFlag through resolveValue with the stored config source on every invoke.
     */
    @Override
    public final Boolean invoke() {
        final InvalidatableConfigSource $configProvider = this.configProvider;

        // A null config source passes the constructor and only throws here, on the first invoke,
        // naming the captured parameter.
        Intrinsics.checkNotNullParameter($configProvider, "$configProvider");
        return AppHelpers.resolveValue($configProvider, Grid4ColumnsFlag.INSTANCE);
    }
}
