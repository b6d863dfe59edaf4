/*
 * Decides the MusicSyncLyrics toggle, exposed as a PlayerToggle. invoke returns true if
 * MusicSyncLyricsFlag is on, or if MusicSyncLyricsForStaffFlag is on and
 * ChannelListMapper.isEligible accepts the held AccountRepository.
 */
package app.di3;

import app.featureflags.MusicSyncLyricsFlag;
import app.featureflags.MusicSyncLyricsForStaffFlag;
import app.featureflags.PlayerToggle;
import app.passport.AccountRepository;
import app.utils2.AppHelpers;
import config2.InvalidatableConfigSource;
import kotlin.jvm.internal.Intrinsics;
import text2.ChannelListMapper;

public final class MusicSyncLyricsFlagProvider implements PlayerToggle {

    public final InvalidatableConfigSource configProvider;

    public final AccountRepository passportHelper;

    public MusicSyncLyricsFlagProvider(InvalidatableConfigSource configProvider,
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
        boolean enabled = AppHelpers.resolveValue($configProvider, MusicSyncLyricsFlag.INSTANCE);
        boolean forStaffEnabled = AppHelpers.resolveValue($configProvider, MusicSyncLyricsForStaffFlag.INSTANCE);
        // Grouped as enabled || (forStaffEnabled && eligible). When enabled is true, the result is
        // true and isEligible is skipped. With enabled false and forStaffEnabled true, the result
        // is exactly what isEligible returns.
        return enabled
                || forStaffEnabled
                && ChannelListMapper.isEligible($passportHelper);
    }

}
