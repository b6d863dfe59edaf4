/*
 * Decides one boolean toggle from two config flags and an account check. The result is true when
 * SportFlag is on, or when SportForStaffFlag is on and ChannelListMapper.isEligible accepts the
 * account repository. Both inputs are stored at construction and read again on every invoke.
 */
package app.di3;

import app.featureflags.MusicToggle;
import app.featureflags.SportFlag;
import app.featureflags.SportForStaffFlag;
import app.passport.AccountRepository;
import app.utils2.AppHelpers;
import kotlin.jvm.internal.Intrinsics;
import config2.InvalidatableConfigSource;
import text2.ChannelListMapper;

public final class PassportAwareFlagReader implements MusicToggle {
    public final AccountRepository passportHelper;
    public final InvalidatableConfigSource configProvider;

    public PassportAwareFlagReader(InvalidatableConfigSource configProvider, AccountRepository passportHelper) {
        this.configProvider = configProvider;
        this.passportHelper = passportHelper;
    }

    @Override
    public final Boolean invoke() {
        InvalidatableConfigSource configProvider = this.configProvider;
        AccountRepository passportHelper = this.passportHelper;
        // These checks run before any flag is read, so a null input stops the call before the
        // config source is touched.
        Intrinsics.checkNotNullParameter(configProvider, "$configProvider");
        Intrinsics.checkNotNullParameter(passportHelper, "$passportHelper");
        // Both flags are resolved before the test, so every call reads both even when SportFlag
        // alone already decides the answer.
        boolean sport = AppHelpers.resolveValue(configProvider, SportFlag.INSTANCE);
        boolean sportForStaff = AppHelpers.resolveValue(configProvider, SportForStaffFlag.INSTANCE);
        // Short-circuiting means isEligible runs only when SportFlag is false and
        // SportForStaffFlag is true; for example, false, true and an ineligible account give
        // false.
        if (sport || (sportForStaff && ChannelListMapper.isEligible(passportHelper))) {
            return true;
        }
        return false;
    }
}
