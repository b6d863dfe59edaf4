/*
 * Exposes a BetaToggle built from MusicUnisonForAllFlag, MusicCyvitecForStaffFlag and an account
 * check. invoke returns true when the first flag is on, or when the second is on and
 * ChannelListMapper.isEligible accepts the held AccountRepository.
 */
package app.di3;

import app.featureflags.BetaToggle;
import app.featureflags.MusicUnisonForAllFlag;
import app.featureflags.MusicCyvitecForStaffFlag;
import app.passport.AccountRepository;
import app.utils2.AppHelpers;
import config2.InvalidatableConfigSource;
import kotlin.jvm.internal.Intrinsics;
import text2.ChannelListMapper;

public final class MusicUnisonFlagProvider implements BetaToggle {

    public final InvalidatableConfigSource configProvider;

    public final AccountRepository passportHelper;

    public MusicUnisonFlagProvider(InvalidatableConfigSource configProvider,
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
        // Both flags are read before combining them
        boolean forAllEnabled = AppHelpers.resolveValue($configProvider, MusicUnisonForAllFlag.INSTANCE);
        boolean forStaffEnabled = AppHelpers.resolveValue($configProvider, MusicCyvitecForStaffFlag.INSTANCE);
        // && binds first, so this is forAllEnabled || (forStaffEnabled && eligible). Example:
        // false, true and an eligible account give true. isEligible is called only when
        // forAllEnabled is false and forStaffEnabled is true.
        return forAllEnabled || forStaffEnabled && ChannelListMapper.isEligible($passportHelper);
    }

}
