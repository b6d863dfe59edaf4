/*
 * Supplies the backdrop feature flag as a FlagCallback. It keeps the config source given at
 * construction, and each invoke passes it with the flag object to AppHelpers.resolveValue and
 * returns the Boolean that call yields, so nothing is cached here.
 */
package app.di3;

import app.featureflags.BackdropFlag;
import app.state3.FlagCallback;
import app.utils2.AppHelpers;
import config2.InvalidatableConfigSource;
import kotlin.jvm.internal.Intrinsics;

public final class BackdropFlagProvider implements FlagCallback {

    public final InvalidatableConfigSource configProvider;

    public BackdropFlagProvider(InvalidatableConfigSource configProvider) {
        this.configProvider = configProvider;
    }

    /**
     * Resolves BackdropFlag through resolveValue with the stored config source on every invoke.
     */
    @Override
    public final Boolean invoke() {
        final InvalidatableConfigSource $configProvider = this.configProvider;

        // The constructor does not check its argument, so a null config source only fails here, on
        // the first invoke, with the captured parameter's name in the message.
        Intrinsics.checkNotNullParameter($configProvider, "$configProvider");
        return AppHelpers.resolveValue($configProvider, BackdropFlag.INSTANCE);
    }
}
