/*
 * Combines two config flags with an account check. invoke returns true when MusicDeepdiveFlag is
 * on, or when MusicDeepdiveForStaffFlag is on and ChannelListMapper.isEligible accepts the held
 * AccountRepository. Both flags are resolved from the config source on every call.
 */
package app.di3;

import app.featureflags.MusicDeepdiveFlag;
import app.featureflags.MusicDeepdiveForStaffFlag;
import app.featureflags.ProfileChoiceFlagHolder;
import app.passport.AccountRepository;
import app.utils2.AppHelpers;
import config2.InvalidatableConfigSource;
import kotlin.jvm.internal.Intrinsics;
import text2.ChannelListMapper;

public final class MusicDeepdiveFlagProvider implements ProfileChoiceFlagHolder {

    public final InvalidatableConfigSource configProvider;

    public final AccountRepository passportHelper;

    public MusicDeepdiveFlagProvider(InvalidatableConfigSource configProvider,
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
                .resolveValue($configProvider, MusicDeepdiveFlag.INSTANCE);
        boolean forStaffEnabled = AppHelpers.resolveValue($configProvider, MusicDeepdiveForStaffFlag.INSTANCE);
        // Because && binds tighter than ||, this reads enabled || (forStaffEnabled && eligible).
        // With enabled false, forStaffEnabled true and an ineligible account, the result is false.
        // isEligible runs only when enabled is false and forStaffEnabled is true.
        return enabled || forStaffEnabled
                && ChannelListMapper.isEligible($passportHelper);
    }


}
