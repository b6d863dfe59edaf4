package com.yandex.passport.accounts.list;

import androidx.annotation.NonNull;

import com.yandex.passport.account.MasterAccount;

import java.util.List;

/**
 * What the activity that hosts the account selector sheet does with it: besides the account
 * actions, it takes over when there are no accounts to show and when another account is asked for.
 */
public interface AccountSelectorInteraction extends AccountsActionListener {
    void showNoAccounts();

    void showAccounts(@NonNull List<MasterAccount> masterAccounts);
}
