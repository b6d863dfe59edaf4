package com.yandex.passport.auth.flow;

import androidx.annotation.NonNull;

import com.yandex.passport.account.AccountsSnapshot;
import com.yandex.passport.account.LoginProperties;
import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.accounts.refresh.AccountsSource;
import com.yandex.passport.async.Task;

import java.util.List;

import app.network3.TaskRunnable;

/**
 * Loads the stored accounts on a background task and hands the callback the snapshot, the accounts
 * that pass the login properties' filter, and the properties themselves.
 */
public final class AccountsFilterTask extends BaseViewModel2 {
    public final AccountsSource accountsRetriever;
    public final FilterCallback callback;

    public interface FilterCallback {
        void onAccountsFiltered(@NonNull AccountsSnapshot accountsSnapshot, @NonNull List<MasterAccount> relevantAccounts, @NonNull LoginProperties loginProperties);
    }

    public AccountsFilterTask(AccountsSource accountsRetriever, FilterCallback callback) {
        this.accountsRetriever = accountsRetriever;
        this.callback = callback;
    }

    /**
     * Each call loads the accounts again (TaskRunnable kind 6 runs filterAccounts).
     */
    public final void execute(@NonNull LoginProperties loginProperties) {
        loading.postValue(Boolean.TRUE);
        addCanceller(Task.runAsync(new TaskRunnable(this, loginProperties)));
    }

    public final void filterAccounts(@NonNull LoginProperties loginProperties) {
        AccountsSnapshot snapshot = accountsRetriever.bootstrapAndRetrieve();
        callback.onAccountsFiltered(snapshot, loginProperties.getFilter().filter(snapshot.getMasterAccounts()), loginProperties);
        loading.postValue(Boolean.FALSE);
    }
}
