/*
 * Adapts GoogleInAppsFlag to AccessibilityToggle. Each invoke call resolves the flag from the held
 * config source through AppHelpers.resolveValue, and nothing is kept between calls.
 */
package app.di3;

import app.featureflags.GoogleInAppsFlag;
import app.featureflags.AccessibilityToggle;
import app.utils2.AppHelpers;
import config2.InvalidatableConfigSource;
import kotlin.jvm.internal.Intrinsics;

public final class GoogleInAppsFlagProvider implements AccessibilityToggle {

    public final InvalidatableConfigSource configProvider;

    public GoogleInAppsFlagProvider(InvalidatableConfigSource configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public final Boolean invoke() {
        final InvalidatableConfigSource $configProvider = this.configProvider;

        // A null source stops here, before AppHelpers is called.
        Intrinsics.checkNotNullParameter($configProvider, "$configProvider");
        return AppHelpers.resolveValue($configProvider, GoogleInAppsFlag.INSTANCE);
    }


}
