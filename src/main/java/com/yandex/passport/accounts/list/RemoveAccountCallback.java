/*
 * Completes an account removal for AccountsViewModel. A failure is logged and mapped to an error
 * code event, while success triggers a list reload. Both paths post loading false.
 */
package com.yandex.passport.accounts.list;

import androidx.annotation.NonNull;

import com.yandex.passport.internal.Logger;
import com.yandex.passport.accounts.refresh.AccountUpdater2;

public class RemoveAccountCallback implements AccountUpdater2.Callback {
    public final AccountsViewModel viewModel;

    public RemoveAccountCallback(AccountsViewModel accountsViewModel) {
        this.viewModel = accountsViewModel;
    }

    @Override
    public void onFailure(@NonNull Exception exc) {
        Logger.error("Error remove account", exc);
        this.viewModel.getErrorCodeEvent().postValue(AccountsViewModel.getDomikErrors(this.viewModel).fromException(exc));
        this.viewModel.getLoading().postValue(Boolean.valueOf(false));
    }

    @Override
    public void onSuccess() {
        // reload starts a new fetch, and setAccounts posts loading false again once the new list
        // arrives.
        this.viewModel.reload();
        this.viewModel.getLoading().postValue(Boolean.valueOf(false));
    }
}
