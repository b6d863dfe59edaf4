/*
 * Exposes AnnouncesFlag as a SearchToggle. The config source is fixed at construction, and the
 * flag is resolved anew through AppHelpers.resolveValue on every invoke.
 */
package app.di3;

import app.featureflags.AnnouncesFlag;
import app.featureflags.SearchToggle;
import app.utils2.AppHelpers;
import config2.InvalidatableConfigSource;
import kotlin.jvm.internal.Intrinsics;

public final class AnnouncesFlagProvider implements SearchToggle {

    public final InvalidatableConfigSource configProvider;

    public AnnouncesFlagProvider(InvalidatableConfigSource configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public final Boolean invoke() {
        final InvalidatableConfigSource $configProvider = this.configProvider;

        // Stops a null source with a named null-check error before AppHelpers is reached.
        Intrinsics.checkNotNullParameter($configProvider, "$configProvider");
        return AppHelpers.resolveValue($configProvider, AnnouncesFlag.INSTANCE);
    }


}
