/*
 * Answers a bridge call by opening the account selector. execute reads the master accounts from
 * the accounts source and narrows them with the login properties' filter. It then launches the
 * selector activity through the given launcher, passing the login properties and the frozen
 * experiments. The OK status goes back at once, so the web side learns only that the selector was
 * launched, not which account was chosen.
 */
package com.yandex.passport.a.u.i.D.webcommands;

import androidx.activity.result.ActivityResultLauncher;

import com.yandex.passport.account.LoginProperties;
import com.yandex.passport.accounts.refresh.AccountsSource;
import com.yandex.passport.internal.preferences.FrozenExperiments;
import com.yandex.passport.internal.ui.domik.selector.AccountSelectorActivity;
import com.yandex.passport.a.u.i.D.webbase.BridgeCall;
import com.yandex.passport.a.u.i.D.webbase.CommandStatusUtils;

import java.util.List;

import kotlin.collections.EmptyList;

import org.json.JSONObject;

public final class AccountSelectorMethod extends BridgeCall {
    public final AccountsSource accountsRetriever;
    public final ActivityResultLauncher<AccountSelectorActivity.Input> activityLauncher;
    public final FrozenExperiments frozenExperiments;
    public final LoginProperties loginProperties;

    public AccountSelectorMethod(LoginProperties loginProperties, FrozenExperiments frozenExperiments, AccountsSource accountsRetriever, ActivityResultLauncher<AccountSelectorActivity.Input> activityResultLauncher, JSONObject args, BridgeCall.ResultHandler resultHandler) {
        super(args, resultHandler);
        this.loginProperties = loginProperties;
        this.frozenExperiments = frozenExperiments;
        this.accountsRetriever = accountsRetriever;
        this.activityLauncher = activityResultLauncher;
    }

    @Override // com.yandex.passport.a.u.i.D.webbase.BridgeCall
    public BridgeCall.Method getMethod() {
        return BridgeCall.Method.ChooseAccountMethod.INSTANCE;
    }

    @Override // com.yandex.passport.a.u.i.D.webbase.BridgeCall
    public void execute() {
        List list;
        try {
            list = this.accountsRetriever.bootstrapAndRetrieve().getMasterAccounts();
        } catch (SecurityException e) {
            list = EmptyList.INSTANCE;
        }
        this.activityLauncher.launch(new AccountSelectorActivity.Input(this.loginProperties, this.loginProperties.getFilter().filter(list), this.frozenExperiments));
        // Sent as soon as launch returns, whatever the user later does in the activity.
        CommandStatusUtils.sendOkStatus(getResultHandler());
    }
}
