/*
 * Loads the accounts for a login and turns them into one link-handling result for the UI. The
 * constructor wires an accounts filter task that reports back into this view model, and startLogin
 * runs that task. When filtered accounts arrive, onAccountsLoaded looks up the current account in
 * the snapshot and posts a result with the card URI. Observers receive it through getResult as a
 * single-event live value.
 */
package com.yandex.passport.accounts.listeners;

import util.Checks;

import android.net.Uri;

import com.yandex.passport.account.AccountsSnapshot;
import com.yandex.passport.account.LoginProperties;
import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.account.Uid;
import com.yandex.passport.auth.flow.AccountsFilterTask;
import com.yandex.passport.accounts.refresh.AccountsSource;
import com.yandex.passport.account.manager.AccountController;
import com.yandex.passport.account.entities.AccountDisplayInfo;
import com.yandex.passport.internal.ui.fragment.BaseViewModel2;
import com.yandex.passport.ui.widget.SingleEventLiveData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LinkHandlingViewModel extends BaseViewModel2 {
    public final AccountController internalProviderHelper;
    public final Uri cardUri;
    public final AccountsFilterTask accountsLoader;
    public final SingleEventLiveData<LinkHandlingResult> resultLiveData;

    public LinkHandlingViewModel(AccountController internalProviderHelper, AccountsSource accountsRetriever, Uri cardUri) {
        super();
        // All three dependencies must be non-null; the accounts source is used only to build the
        // filter task and is not kept.
        Checks.checkParametersNotNull(internalProviderHelper, "internalProviderHelper", accountsRetriever, "accountsRetriever", cardUri, "cardUri");
        this.internalProviderHelper = internalProviderHelper;
        this.cardUri = cardUri;
        // The filter task reports through the snapshot listener, which invokes the reference built
        // here from this view model.
        OnAccountsLoadedReference reference = new OnAccountsLoadedReference(this);
        AccountsSnapshotListener listener = new AccountsSnapshotListener(reference);
        AccountsFilterTask task = new AccountsFilterTask(accountsRetriever, listener);
        // startLogin executes the task returned by addInteraction, so this value, not the local
        // task, is the one that runs.
        this.accountsLoader = addInteraction(task);
        this.resultLiveData = new SingleEventLiveData<>();
    }

    // Entry point used by the function reference handed to the accounts filter task.
    public static final void onAccountsLoadedStatic(LinkHandlingViewModel viewModel, AccountsSnapshot accountsSnapshot, List list, LoginProperties loginProperties) {
        viewModel.onAccountsLoaded(accountsSnapshot, list, loginProperties);
    }

    public final SingleEventLiveData<LinkHandlingResult> getResult() {
        return this.resultLiveData;
    }

    public final void startLogin(LoginProperties loginProperties) {
        Intrinsics.checkNotNullParameter(loginProperties, "loginProperties");
        // The filter task runs with these login properties. Results are not returned here; they
        // arrive later through onAccountsLoaded.
        this.accountsLoader.execute(loginProperties);
    }

    public final void onAccountsLoaded(AccountsSnapshot accountsSnapshot, List<? extends MasterAccount> list, LoginProperties loginProperties) {
        AccountDisplayInfo currentAccount = internalProviderHelper.getCurrentAccount();
        Uid uid;
        MasterAccount currentMasterAccount;
        // A current account is resolved only when the controller reports one whose uid is
        // non-null, and that uid is looked up in the fresh snapshot. In every other case the
        // result carries a null current account.
        if (currentAccount != null && (uid = currentAccount.getUid()) != null) {
            currentMasterAccount = accountsSnapshot.findByUid(uid);
        } else {
            currentMasterAccount = null;
        }
        // Each load posts a new result. The filtered list is passed through unchanged, and the
        // card URI is always the one given at construction.
        this.resultLiveData.postValue(new LinkHandlingResult(this.cardUri, currentMasterAccount, list));
    }
}
