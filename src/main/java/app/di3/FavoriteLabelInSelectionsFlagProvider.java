/*
 * Adapts FavoriteLabelInSelectionsFlag to the NotificationToggle interface. The config source is
 * kept from construction, and each invoke resolves the flag through AppHelpers.resolveValue, so
 * nothing is cached here.
 */
package app.di3;

import app.featureflags.FavoriteLabelInSelectionsFlag;
import app.featureflags.NotificationToggle;
import app.utils2.AppHelpers;
import config2.InvalidatableConfigSource;
import kotlin.jvm.internal.Intrinsics;

public final class FavoriteLabelInSelectionsFlagProvider implements NotificationToggle {

    public final InvalidatableConfigSource configProvider;

    public FavoriteLabelInSelectionsFlagProvider(InvalidatableConfigSource configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public final Boolean invoke() {
        final InvalidatableConfigSource $configProvider = this.configProvider;

        // A null source fails fast with a named null-check error before the lookup.
        Intrinsics.checkNotNullParameter($configProvider, "$configProvider");
        return AppHelpers.resolveValue($configProvider, FavoriteLabelInSelectionsFlag.INSTANCE);
    }


}
