package com.yandex.passport.account.data.linkage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.account.ModernAccount;
import com.yandex.passport.account.Uid;
import com.yandex.passport.accounts.refresh.AccountsSource;

/**
 * Finds the device's account of a uid among the accounts as stored now.
 */
public class MasterAccountFinder {

    @NonNull
    public final AccountsSource accountsSource;

    public MasterAccountFinder(@NonNull AccountsSource accountsSource) {
        this.accountsSource = accountsSource;
    }

    /**
     * Null when no account has the uid or the account is a legacy one.
     */
    @Nullable
    public ModernAccount findAccount(@NonNull Uid uid) {
        final MasterAccount account = accountsSource.bootstrapAndRetrieve().findByUid(uid);
        return account instanceof ModernAccount ? (ModernAccount) account : null;
    }
}
