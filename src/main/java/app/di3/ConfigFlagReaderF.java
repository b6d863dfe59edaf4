/*
 * Exposes one feature flag as a zero-argument call, reading SubscriptionPromocodesFlag from the
 * injected config source whenever invoke runs.
 */
package app.di3;

import app.featureflags.DownloadToggle;
import app.featureflags.SubscriptionPromocodesFlag;
import app.utils2.AppHelpers;
import config2.InvalidatableConfigSource;

public final class ConfigFlagReaderF implements DownloadToggle {
    public final InvalidatableConfigSource configProvider;

    public ConfigFlagReaderF(InvalidatableConfigSource configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public final Boolean invoke() {
        // Each call resolves the flag again; this class holds only the source and no earlier
        // answer.
        return AppHelpers.resolveValue(this.configProvider, SubscriptionPromocodesFlag.INSTANCE);
    }
}
