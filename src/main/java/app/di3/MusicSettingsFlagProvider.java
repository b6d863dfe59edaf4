/*
 * Decides a music-settings toggle from two config flags and an account check. invoke is true when
 * MusicSettingsFlag is on, or when MusicForStaffFlag is on and ChannelListMapper.isEligible
 * accepts the held AccountRepository. Both values are resolved freshly on each call.
 */
package app.di3;

import app.featureflags.MusicForStaffFlag;
import app.featureflags.MusicSettingsFlag;
import app.featureflags.MusicSettingsFlagHolder;
import app.passport.AccountRepository;
import app.utils2.AppHelpers;
import config2.InvalidatableConfigSource;
import kotlin.jvm.internal.Intrinsics;
import text2.ChannelListMapper;

public final class MusicSettingsFlagProvider implements MusicSettingsFlagHolder {

    public final InvalidatableConfigSource configProvider;

    public final AccountRepository passportHelper;

    public MusicSettingsFlagProvider(InvalidatableConfigSource configProvider,
            AccountRepository passportHelper) {

        this.configProvider = configProvider;
        this.passportHelper = passportHelper;
    }

    @Override
    public final Boolean invoke() {
        final InvalidatableConfigSource $configProvider = this.configProvider;
        final AccountRepository $passportHelper = this.passportHelper;

        Intrinsics.checkNotNullParameter($configProvider, "$configProvider");
        Intrinsics.checkNotNullParameter($passportHelper, "$passportHelper");
        boolean enabled = AppHelpers
                .resolveValue($configProvider, MusicSettingsFlag.INSTANCE);
        boolean forStaffEnabled = AppHelpers.resolveValue($configProvider, MusicForStaffFlag.INSTANCE);
        // Evaluated as enabled || (forStaffEnabled && eligible). For example, flags false and true
        // with an eligible account give true, while flags false and false give false without
        // calling isEligible.
        return enabled || forStaffEnabled
                && ChannelListMapper.isEligible($passportHelper);
    }

}
