/*
 * Builds a JSON text that lists the master accounts returned by the accounts source. Each account
 * becomes one object holding its uid as a string, its Android account name, its account type and
 * whether it is authorized.
 */
package com.yandex.passport.account.hosts;

import androidx.annotation.NonNull;

import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.accounts.refresh.AccountsSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describes the device's accounts for a debug dump.
 */
public class DebugInfoProvider {

    @NonNull
    public final AccountsSource accountsSource;

    public DebugInfoProvider(@NonNull AccountsSource accountsSource) {
        this.accountsSource = accountsSource;
    }

    @NonNull
    public String getDebugJson() throws JSONException {
        final JSONArray accounts = new JSONArray();
        // The accounts come from bootstrapAndRetrieve on every call, since nothing is cached here.
        // With no accounts the result is {"accounts":[]}.
        for (MasterAccount account : accountsSource.bootstrapAndRetrieve().getMasterAccounts()) {
            accounts.put(new JSONObject()
                    .put("uid", account.getUid().toString())
                    .put("name", account.getAccount().name)
                    .put("type", account.getAccountType())
                    .put("authorized", account.isAuthorized()));
        }
        return new JSONObject().put("accounts", accounts).toString();
    }
}
