package com.yandex.passport.core.accounts.auth;

import android.content.Context;

import androidx.annotation.NonNull;

import com.yandex.passport.account.storage.accounts.AccountSynchronizer;

/**
 * The graph's provider of the saved credentials (ProvideSmartLockFactory): the application's
 * context and the synchronizer of the accounts. Smart Lock is not on this device (README).
 */
public class SmartLock {
    @NonNull
    public final Context context;

    @NonNull
    public final AccountSynchronizer accountSynchronizer;

    public SmartLock(@NonNull Context context, @NonNull AccountSynchronizer accountSynchronizer) {
        this.context = context;
        this.accountSynchronizer = accountSynchronizer;
    }
}
