/*
 * Wraps an AccountUpdater2 callback. On success, the account's preferences are updated with the
 * forceRefresh flag and the account is retrieved again through the updater's retriever, and only
 * then is the wrapped callback told. Failures pass straight through with no preference or
 * retrieval work.
 */
package com.yandex.passport.accounts.refresh;

import androidx.annotation.NonNull;

import com.yandex.passport.account.MasterAccount;

public class ForwardingCallback implements AccountUpdater2.Callback {
    public final AccountUpdater2 accountsUpdater;
    public final MasterAccount account;
    public final boolean forceRefresh;
    public final AccountUpdater2.Callback callback;

    public ForwardingCallback(AccountUpdater2 accountsUpdater,
                               MasterAccount account,
                               boolean forceRefresh,
                               AccountUpdater2.Callback callback) {
        this.accountsUpdater = accountsUpdater;
        this.account = account;
        this.forceRefresh = forceRefresh;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        // If either of these two steps throws, the wrapped callback never receives onSuccess.
        accountsUpdater.preferencesHelper.update(account, forceRefresh);
        accountsUpdater.accountsRetriever.retrieveAccount(account);
        callback.onSuccess();
    }

    @Override
    public void onFailure(@NonNull Exception ex) {
        callback.onFailure(ex);
    }
}
