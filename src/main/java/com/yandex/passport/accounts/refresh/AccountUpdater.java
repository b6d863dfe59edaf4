/*
 * Stores a ModernAccount, updating the matching stored row when one is found by uid and email, and
 * adding the account otherwise. For an update it keeps the stored row's name and merges the stored
 * stash with the incoming one before handing the copy to AccountUpdater2. Each attempt is reported
 * to EventReporter under the caller's event name and the incoming uid, with the outcome update,
 * add_success or add_fail.
 */
package com.yandex.passport.accounts.refresh;

import com.yandex.passport.account.AccountRow;
import com.yandex.passport.account.LegacyExtraData;
import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.account.ModernAccount;
import com.yandex.passport.account.Stash;
import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.analytics.PassportEvents;

public final class AccountUpdater {

    public final AccountUpdater2 accountsUpdater;

    public final AccountsRetriever accountsRetriever;

    public final EventReporter eventReporter;

    public AccountUpdater(
            AccountUpdater2 accountsUpdater,
            AccountsRetriever accountsRetriever,
            EventReporter eventReporter
    ) {
        this.accountsUpdater = accountsUpdater;
        this.accountsRetriever = accountsRetriever;
        this.eventReporter = eventReporter;
    }

    public final ModernAccount addOrUpdateAccount(ModernAccount modernAccount, PassportEvents.EventName event) throws FailedToAddAccountException {
        return addOrUpdateAccountWithSync(modernAccount, event, true);
    }

    public final ModernAccount addOrUpdateAccountWithSync(ModernAccount modernAccount, PassportEvents.EventName event, boolean sync) throws FailedToAddAccountException {
        // Reads a fresh snapshot on every call; a null row means the account is not stored yet.
        AccountRow accountRow = accountsRetriever.retrieve().findRow(modernAccount.getUid(), modernAccount.getEmail());

        ModernAccount account;
        String recentEvent;

        try {
            if (accountRow != null) {
                MasterAccount record = accountRow.toAccountRecord();
                // When the row cannot be turned into a record, the stash is rebuilt by parsing the
                // row's legacy extra-data body instead.
                Stash stash = record != null ? record.getStash() : Stash.Companion.getFactory().fromJson(LegacyExtraData.parser.parse(accountRow.getLegacyExtraDataBody()));
                Stash stashToStore = mergeStash(stash, modernAccount.getStash());
                ModernAccount accountToStore = modernAccount.copy(accountRow.getName(), stashToStore);
                account = accountToStore;
                accountsUpdater.updateAccount((MasterAccount) accountToStore, event, sync);
                recentEvent = "update";
            } else {
                accountsUpdater.addAccount(modernAccount, event, sync);
                recentEvent = "add_success";
                account = modernAccount;
            }
        } catch (Throwable t) {
            eventReporter.reportEvent(event.getEventName(), modernAccount.getUid().getValue(), "add_fail");
            throw t;
        }

        eventReporter.reportEvent(event.getEventName(), modernAccount.getUid().getValue(), recentEvent);

        return account;
    }

    /**
     * A null incoming stash leaves the old one as it is. Otherwise old.merge decides the result,
     * so old must be non-null in that case.
     */
    public final Stash mergeStash(Stash old, Stash newStash) {
        if (newStash != null) {
            return old.merge(newStash);
        }
        return old;
    }
}
