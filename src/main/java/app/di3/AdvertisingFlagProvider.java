package app.di3;

import app.featureflags.AdvertisingFlag;
import app.state3.FlagListener;
import app.utils2.AppHelpers;
import config2.InvalidatableConfigSource;
import compare.g_2;

public final class AdvertisingFlagProvider implements FlagListener {

    public final InvalidatableConfigSource configProvider;

    public AdvertisingFlagProvider(InvalidatableConfigSource configProvider) {
        this.configProvider = configProvider;
    }

    /**
     * Keeps no result; every invoke resolves AdvertisingFlag again through resolveValue with the
     * stored config source.
     */
    @Override
    public final Boolean invoke() {
        final InvalidatableConfigSource $configProvider = this.configProvider;

        g_2.f($configProvider, "$configProvider");
        return AppHelpers.resolveValue($configProvider, AdvertisingFlag.INSTANCE);
    }


}
