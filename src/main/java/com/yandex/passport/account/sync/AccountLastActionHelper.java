package com.yandex.passport.account.sync;

import com.yandex.passport.account.AccountsDiff;
import com.yandex.passport.account.Clock;
import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.account.Uid;
import com.yandex.passport.model.AccountAction;

import java.util.HashMap;
import java.util.Map;

/**
 * Remembers the last action on each account: ADD when a backup found it on the device, DELETE
 * when it was removed, with the time of that backup.
 */
public class AccountLastActionHelper {
    public final Clock clock;

    private final Map<Uid, AccountAction> lastActions = new HashMap<>();

    public AccountLastActionHelper(Clock clock) {
        this.clock = clock;
    }

    /** The graph's form (ConfigProviderFactory): the actions are kept here, by the clock. */
    public AccountLastActionHelper(com.yandex.passport.database.ClientConfig config, Clock clock) {
        this(clock);
    }

    public synchronized void updateLastActions(AccountsDiff diff) {
        for (MasterAccount account : diff.getAdded()) {
            put(account.getUid(), AccountAction.ActionType.ADD);
        }
        for (Uid uid : diff.getRemoved()) {
            put(uid, AccountAction.ActionType.DELETE);
        }
    }

    private void put(Uid uid, AccountAction.ActionType actionType) {
        lastActions.put(uid, new AccountAction(uid, clock.currentTimeSeconds(), actionType, clock.currentTimeMillis()));
    }
}
