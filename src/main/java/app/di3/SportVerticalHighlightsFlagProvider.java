/*
 * Resolves SportVerticalHighlightsFlag from the held config source through AppHelpers.resolveValue
 * on each invoke. The class is exposed only as a raw Kotlin Function0.
 */
package app.di3;

import app.featureflags.SportVerticalHighlightsFlag;
import app.utils2.AppHelpers;
import config2.InvalidatableConfigSource;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SportVerticalHighlightsFlagProvider implements Function0 {

    public final InvalidatableConfigSource configProvider;

    public SportVerticalHighlightsFlagProvider(InvalidatableConfigSource configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public final Object invoke() {
        final InvalidatableConfigSource $configProvider = this.configProvider;

        Intrinsics.checkNotNullParameter($configProvider, "$configProvider");
        return AppHelpers.resolveValue($configProvider, SportVerticalHighlightsFlag.INSTANCE);
    }

}
