/*
 * Exposes ProvisionFlag as a LanguageToggle. Each invoke resolves the flag from the held config
 * source through AppHelpers.resolveValue, so no value is kept here.
 */
package app.di3;

import app.featureflags.LanguageToggle;
import app.featureflags.ProvisionFlag;
import app.utils2.AppHelpers;
import config2.InvalidatableConfigSource;
import kotlin.jvm.internal.Intrinsics;

public final class ProvisionFlagProvider implements LanguageToggle {

    public final InvalidatableConfigSource configProvider;

    public ProvisionFlagProvider(InvalidatableConfigSource configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public final Boolean invoke() {
        final InvalidatableConfigSource $configProvider = this.configProvider;

        // A null source fails here with a named null-check error, before the lookup.
        Intrinsics.checkNotNullParameter($configProvider, "$configProvider");
        return AppHelpers.resolveValue($configProvider, ProvisionFlag.INSTANCE);
    }

}
