/*
 * Hands out account snapshots only after the VersionMigrator has run, so a snapshot taken here is
 * always read after migrate has returned.
 */
package com.yandex.passport.accounts.refresh;

import com.yandex.passport.account.AccountsSnapshot;
import com.yandex.passport.account.sync.VersionMigrator;

public final class AccountsSource {

    public final AccountsRetriever immediateAccountsRetriever;

    public final VersionMigrator bootstrapHelper;

    public AccountsSource(
            AccountsRetriever immediateAccountsRetriever,
            VersionMigrator bootstrapHelper
    ) {
        this.immediateAccountsRetriever = immediateAccountsRetriever;
        this.bootstrapHelper = bootstrapHelper;
    }

    /**
     * Выполняет bootstrap, затем возвращает снимок аккаунтов.
     */
    public final synchronized AccountsSnapshot bootstrapAndRetrieve() {
        // The instance lock keeps concurrent callers from overlapping one caller's migration with
        // another's retrieval. Migration runs on every call, not only the first.
        bootstrapHelper.migrate();
        return immediateAccountsRetriever.retrieve();
    }
}
