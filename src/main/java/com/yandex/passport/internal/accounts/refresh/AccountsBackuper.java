package com.yandex.passport.internal.accounts.refresh;

import com.yandex.passport.account.AccountsDiff;
import com.yandex.passport.account.AccountsSnapshot;
import com.yandex.passport.accounts.refresh.AccountsRetriever;

import java.util.Collections;

/**
 * Keeps the accounts as they were at the last backup. Each backup reads the device's accounts,
 * keeps them as the new backup and returns what changed since the one before; the first backup
 * finds every account added.
 */
public class AccountsBackuper {
    public final AccountsRetriever accountsRetriever;

    private AccountsSnapshot lastBackup = new AccountsSnapshot(Collections.emptyList());

    public AccountsBackuper(AccountsRetriever accountsRetriever) {
        this.accountsRetriever = accountsRetriever;
    }

    public synchronized AccountsDiff backup() {
        AccountsSnapshot current = accountsRetriever.retrieve();
        AccountsDiff diff = AccountsDiff.between(lastBackup, current);
        lastBackup = current;
        return diff;
    }
}
