/*
 * View model that drives account selection before login. startLogin runs a filter task on the
 * login properties. The task reports through an AccountsSelectorCallback, which wraps an
 * AccountsLoadedReference holding this instance. launchAccountSelector starts the selector
 * activity with the login properties, the accounts and the frozen experiments. setUrlForAccount
 * sends a URL string and an account to a URL interaction whose lambdas also capture this view
 * model. urlLiveData starts empty and is exposed for the view to observe.
 */
package com.yandex.passport.ui.domik.login.observers;

import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.MutableLiveData;

import com.yandex.passport.account.AccountsSnapshot;
import com.yandex.passport.account.LoginProperties;
import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.accounts.refresh.AccountsSource;
import com.yandex.passport.internal.preferences.FrozenExperiments;
import com.yandex.passport.auth.flow.AccountsFilterTask;
import com.yandex.passport.auth.flow.AuthUrlViewModel;
import com.yandex.passport.device.environment.UrlRestorer;
import com.yandex.passport.account.sync.AccountOperations2;
import com.yandex.passport.ui.widget.SafeMutableLiveData;
import com.yandex.passport.internal.ui.domik.selector.AccountSelectorActivity;

import java.util.List;

public final class AccountSelectionViewModel extends AnalyticsEvents {
    public final ActivityResultLauncher<AccountSelectorActivity.Input> accountSelectorLauncher;
    /**
     * This field holds the AuthUrlViewModel interaction, not the AccountsSource passed to the
     * constructor under the same name.
     */
    public final AuthUrlViewModel accountsRetriever;
    public final FrozenExperiments frozenExperiments;
    /**
     * This field holds the AccountsFilterTask, not the AccountOperations2 constructor parameter of
     * the same name.
     */
    public final AccountsFilterTask personProfileHelper;
    public final MutableLiveData<Uri> urlLiveData = SafeMutableLiveData.Companion.empty();

    public AccountSelectionViewModel(FrozenExperiments frozenExperiments, ActivityResultLauncher<AccountSelectorActivity.Input> accountSelectorLauncher, UrlRestorer urlRestorer, AccountOperations2 personProfileHelper, AccountsSource accountsRetriever) {
        AccountsLoadedReference callback;
        this.frozenExperiments = frozenExperiments;
        this.accountSelectorLauncher = accountSelectorLauncher;
        this.accountsRetriever = register(new AuthUrlViewModel(urlRestorer, personProfileHelper, new UriLiveDataLambda(this), new AccountLiveDataLambda(this)));
        callback = new AccountsLoadedReference(this);
        // The AccountsSource parameter feeds the filter task. The task is registered with the base
        // class like the URL interaction, and the returned instance is kept.
        this.personProfileHelper = register(new AccountsFilterTask(accountsRetriever, new AccountsSelectorCallback(callback)));
    }

    public final void launchAccountSelector(AccountsSnapshot snapshot, List<? extends MasterAccount> accounts, LoginProperties loginProperties) {
        // A new Input is built on each launch, so the selector always receives the current
        // accounts and properties.
        this.accountSelectorLauncher.launch(new AccountSelectorActivity.Input(loginProperties, accounts, this.frozenExperiments));
    }

    public final MutableLiveData<Uri> getUrlLiveData() {
        return this.urlLiveData;
    }

    public final void startLogin(LoginProperties loginProperties) {
        this.personProfileHelper.execute(loginProperties);
    }

    public final void setUrlForAccount(Uri uri, MasterAccount account) {
        AuthUrlViewModel authUrlViewModel = this.accountsRetriever;
        // The Uri is converted to its string form because the URL interaction's restoreUrl takes a
        // String alongside the account.
        String url = uri.toString();
        authUrlViewModel.restoreUrl(url, account);
    }
}
