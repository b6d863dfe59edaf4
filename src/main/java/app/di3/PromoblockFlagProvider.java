/*
 * Resolves PromoblockFlag from the held config source through AppHelpers.resolveValue each time
 * invoke is called. The class is exposed only as a raw Kotlin Function0.
 */
package app.di3;

import app.featureflags.PromoblockFlag;
import app.utils2.AppHelpers;
import config2.InvalidatableConfigSource;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PromoblockFlagProvider implements Function0 {

    public final InvalidatableConfigSource configProvider;

    public PromoblockFlagProvider(InvalidatableConfigSource configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public final Object invoke() {
        final InvalidatableConfigSource $configProvider = this.configProvider;

        Intrinsics.checkNotNullParameter($configProvider, "$configProvider");
        return AppHelpers.resolveValue($configProvider, PromoblockFlag.INSTANCE);
    }


}
