/*
 * Holds the state of an account-selection screen and runs its background work. reload posts
 * loading and runs the filter task, whose callback setAccounts publishes the list and clears
 * loading. loginWithMasterAccount fetches a client token on another thread and posts a result, an
 * account, or an error code. removeAccount removes through the updater and reloads on success via
 * RemoveAccountCallback. All updates use postValue, so they may come from any thread and reach
 * observers on the main thread.
 */
package com.yandex.passport.accounts.list;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.yandex.passport.api.PassportLoginAction;
import com.yandex.passport.api.exception.PassportCredentialsNotFoundException;
import com.yandex.passport.account.AccountsSnapshot;
import com.yandex.passport.account.ClientCredentials;
import com.yandex.passport.account.LoginProperties;
import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.account.PassportProperties2;
import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.async.Task;
import com.yandex.passport.accounts.refresh.AccountUpdater2;
import com.yandex.passport.accounts.refresh.AccountsSource;
import com.yandex.passport.account.data.tokens.TokenProvider;
import com.yandex.passport.auth.flow.AccountsFilterTask;
import com.yandex.passport.internal.network.exceptions.ApiErrorException;
import com.yandex.passport.internal.network.exceptions.InvalidTokenException;
import com.yandex.passport.internal.network.exceptions.PaymentAuthRequiredException;
import com.yandex.passport.internal.ui.domik.DomikErrors;
import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;
import com.yandex.passport.ui.widget.SingleEventLiveData;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;

public class AccountsViewModel extends DomikBaseViewModel {
    /**
     * The filtered account list has no value until the first run of the filter task reaches
     * setAccounts.
     */
    public final MutableLiveData<List<MasterAccount>> accountsLiveData;
    @NonNull
    public final AccountsFilterTask accountsFilterTask;
    @NonNull
    public final PassportProperties2 passportProperties;
    /**
     * Set only when the token fetch fails with InvalidTokenException.
     */
    public final SingleEventLiveData<MasterAccount> masterAccountLiveData;
    /**
     * Carries the login result, with a token or with payment arguments and no token.
     */
    public final SingleEventLiveData<DomikResult> masterTokenLiveData;
    @NonNull
    public final TokenProvider clientTokenFetcher;
    @NonNull
    public final EventReporter eventReporter;
    @NonNull
    public final LoginProperties loginProperties;
    @NonNull
    public final AccountUpdater2 removeAccountUseCase;

    public AccountsViewModel(@NonNull PassportProperties2 passportProperties, @NonNull LoginProperties loginProperties, @NonNull AccountsSource accountsSource, @NonNull AccountUpdater2 accountUpdater, @NonNull TokenProvider clientTokenFetcher, @NonNull EventReporter eventReporter) {
        this.accountsLiveData = new MutableLiveData<>();
        this.masterTokenLiveData = new SingleEventLiveData<>();
        this.masterAccountLiveData = new SingleEventLiveData<>();
        this.passportProperties = passportProperties;
        this.loginProperties = loginProperties;
        this.removeAccountUseCase = accountUpdater;
        this.clientTokenFetcher = clientTokenFetcher;
        this.eventReporter = eventReporter;
        // The filter task is registered through addCanceller and reports each result to
        // setAccounts.
        this.accountsFilterTask = addCanceller(new AccountsFilterTask(accountsSource, this::setAccounts));
    }

    /**
     * Static accessor for the inherited errors mapper. RemoveAccountCallback uses it to turn a
     * failure into an error code.
     */
    public static DomikErrors getDomikErrors(AccountsViewModel accountsViewModel) {
        return accountsViewModel.errors;
    }

    @NonNull
    public DomikErrors getErrorMapper() {
        return errors;
    }

    /**
     * Callback of accountsFilterTask. It ends the loading state that reload started. The snapshot
     * and properties are not read.
     */
    private void setAccounts(AccountsSnapshot accountsSnapshot, List<MasterAccount> list, LoginProperties loginProperties) {
        this.accountsLiveData.postValue(list);
        getLoading().postValue(Boolean.valueOf(false));
    }

    public void loginWithMasterAccount(@NonNull MasterAccount masterAccount) {
        getLoading().postValue(Boolean.valueOf(true));
        // Credentials are looked up by the account's own environment. If none exist, the exception
        // below is thrown on the calling thread and no task starts.
        ClientCredentials clientCredentials = this.passportProperties.getCredentials(masterAccount.getUid().getEnvironment());
        if (clientCredentials != null) {
            // Runs loginWithCredentials off the caller's thread, with the task registered through
            // addCanceller.
            addCanceller(Task.runAsync(() -> loginWithCredentials(masterAccount, clientCredentials)));
            return;
        }
        throw new RuntimeException(new PassportCredentialsNotFoundException(masterAccount.getUid().getEnvironment()));
    }

    private void loginWithCredentials(MasterAccount masterAccount, ClientCredentials clientCredentials) {
        try {
            // On success, the token from clientTokenFetcher is wrapped in a result with CAROUSEL
            // as the login action.
            this.masterTokenLiveData.postValue(DomikResult.Companion.create(masterAccount, this.clientTokenFetcher.getToken(masterAccount, clientCredentials, this.passportProperties, null), PassportLoginAction.CAROUSEL));
        } catch (InvalidTokenException unused) {
            this.masterAccountLiveData.postValue(masterAccount);
        } catch (PaymentAuthRequiredException e) {
            // A payment-auth requirement still ends with a result, but with a null token and the
            // exception's arguments.
            this.masterTokenLiveData.postValue(DomikResult.Companion.create(masterAccount, null, PassportLoginAction.CAROUSEL, e.getArguments()));
        } catch (IOException | JSONException | ApiErrorException e2) {
            getErrorCodeEvent().postValue(this.errors.fromException(e2));
        }
        // Reached after success or after any of the caught exceptions, so loading ends in each of
        // those cases.
        getLoading().postValue(Boolean.valueOf(false));
    }

    public void removeAccount(@NonNull MasterAccount masterAccount) {
        this.eventReporter.reportRemoveAccount(masterAccount);
        getLoading().postValue(Boolean.valueOf(true));
        // The callback's success path calls reload, so the list is fetched again after a removal.
        // Failures post an error code instead.
        this.removeAccountUseCase.removeAccount(masterAccount, new RemoveAccountCallback(this), true);
    }

    @NonNull
    public LiveData<List<MasterAccount>> getAccounts() {
        return this.accountsLiveData;
    }

    public void reload() {
        getLoading().postValue(Boolean.valueOf(true));
        this.accountsFilterTask.execute(this.loginProperties);
    }
}
