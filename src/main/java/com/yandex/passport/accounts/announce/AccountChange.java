package com.yandex.passport.accounts.announce;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.yandex.passport.account.AccountsDiff;
import com.yandex.passport.account.Uid;

import java.util.ArrayList;
import java.util.List;

/**
 * One account change broadcast: the action and the uid it concerns. The intent carries the uid
 * under the "environment" and "uid" extras that PassportUid.Factory.fromExtras reads.
 */
public final class AccountChange {
    @NonNull
    public final String action;
    @NonNull
    public final Uid uid;

    private AccountChange(@NonNull String action, @NonNull Uid uid) {
        this.action = action;
        this.uid = uid;
    }

    @NonNull
    public static AccountChange from(@NonNull String action, @NonNull Uid uid) {
        return new AccountChange(action, uid);
    }

    /**
     * The self broadcasts of a backup's changes: each removed account is announced as removed.
     */
    @NonNull
    public static List<AccountChange> from(@NonNull AccountsDiff diff) {
        List<AccountChange> changes = new ArrayList<>();
        for (Uid uid : diff.getRemoved()) {
            changes.add(from("com.yandex.passport.client.ACCOUNT_REMOVED", uid));
        }
        return changes;
    }

    @NonNull
    public Intent toIntent() {
        Intent intent = new Intent(action);
        intent.putExtra("environment", uid.getEnvironment().getInteger());
        intent.putExtra("uid", uid.getValue());
        return intent;
    }

    @Override
    public String toString() {
        return "AccountChange(action=" + action + ", uid=" + uid + ")";
    }
}
