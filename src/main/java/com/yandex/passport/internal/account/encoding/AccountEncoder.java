package com.yandex.passport.internal.account.encoding;

import androidx.annotation.NonNull;

import com.yandex.passport.accounts.refresh.AccountManagerWrapper;
import com.yandex.passport.analytics.DeviceInfoProvider;
import com.yandex.passport.analytics.EventReporter;

/**
 * The graph's encoder of the accounts (ExperimentsFactory): the wrapper of the AccountManager, the
 * reporter and the device's information.
 */
public class AccountEncoder {
    @NonNull
    public final AccountManagerWrapper accountManager;

    @NonNull
    public final EventReporter eventReporter;

    @NonNull
    public final DeviceInfoProvider deviceInfo;

    public AccountEncoder(@NonNull AccountManagerWrapper accountManager,
                          @NonNull EventReporter eventReporter,
                          @NonNull DeviceInfoProvider deviceInfo) {
        this.accountManager = accountManager;
        this.eventReporter = eventReporter;
        this.deviceInfo = deviceInfo;
    }
}
