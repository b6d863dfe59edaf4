/*
 * Looks up the master account for the given uid on the task that
 * SuspiciousEnterViewModel.loadAccount starts, then publishes the outcome to that view model with
 * postValue.
 */
package com.yandex.passport.suspicious.enter;

import common.Checks;

import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.accounts.refresh.AccountsSource;
import com.yandex.passport.ui.common.EventError;

public final class AccountLoader implements Runnable {

    @Override
    public final void run() {
        AccountsSource accountsRetriever = SuspiciousEnterViewModel.getAccountsRetriever(this.viewModel);
        MasterAccount account = accountsRetriever.bootstrapAndRetrieve().findByUid(this.uid);
        // A missing account becomes an "account.not_found" error on the events stream, which the
        // fragment handles in showAuthorizeError; a found one fills the account state.
        if (account == null) {
            this.viewModel.getEvents().postValue(new EventError("account.not_found", new Exception(Checks.startBuilder("Account with uid ").append(SuspiciousEnterViewModel.getSuspiciousEnterPush(this.viewModel).getUid()).append(" not found").toString())));
        } else {
            this.viewModel.account.postValue(account);
        }
    }

    public AccountLoader(SuspiciousEnterViewModel viewModel, long uid) {
        this.viewModel = viewModel;
        this.uid = uid;
    }

    public final SuspiciousEnterViewModel viewModel;
    public final long uid;
}
