/*
 * Drives an SDK authorization as a chain of AuthStep objects. A background loop asks the current
 * step to process itself, passing it this model, until a step returns null. Progress goes out as
 * Action2 objects on the actions live data, to be applied to a visitor. The model offers steps the
 * backend and frontend clients, launchers for child screens through intentRequests (request code
 * 400 for the account router, 401 for the payment web view) and handle methods that publish
 * results. onActivityResult turns child-screen results into the next step and restarts the loop.
 * The current step is saved to and restored from a Bundle under the key "state".
 */
package com.yandex.passport.a.u.authresult;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;

import com.yandex.passport.api.PassportUid;
import com.yandex.passport.account.Logger2;
import com.yandex.passport.account.LoginProperties;
import com.yandex.passport.account.LoginResult;
import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.account.Uid;
import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.async.Task;
import com.yandex.passport.accounts.refresh.AccountUpdater2;
import com.yandex.passport.accounts.refresh.AccountsSource;
import com.yandex.passport.account.sync.AccountOperations2;
import com.yandex.passport.api.backend.AuthBackendClient;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.api.backend.FrontendClient;
import com.yandex.passport.internal.network.model.PermissionsResult;
import com.yandex.passport.ui.common.CommonErrors;
import com.yandex.passport.ui.common.EventError;
import com.yandex.passport.internal.ui.fragment.BaseViewModel2;
import com.yandex.passport.internal.ui.fragment.IntentRoute;
import com.yandex.passport.ui.widget.SafeMutableLiveData;
import com.yandex.passport.ui.widget.SingleEventLiveData;
import com.yandex.passport.auth.webcase.FrontendWebCase;
import com.yandex.passport.auth.webcase.WebCaseType;
import com.yandex.passport.hosts.Preconditions;
import com.yandex.passport.internal.ui.router.RouterActivity;
import com.yandex.passport.internal.ui.webview.WebViewActivity;

public class LoginFlowViewModel extends BaseViewModel2 {

    /**
     * Starts with an AccountAction carrying no account, so observers get a value before the first
     * step runs.
     */
    public final SafeMutableLiveData<Action2> actions = SafeMutableLiveData.Companion.create(new AccountAction(null));
    /**
     * Single-event stream of child-screen launches; each IntentRoute builds its Intent only when
     * it is handed a Context, and carries the request code that onActivityResult switches on.
     */
    public final SingleEventLiveData<IntentRoute> intentRequests = new SingleEventLiveData<>();

    // Мапим ошибке EventError
    public final CommonErrors errorMapper = new CommonErrors();

    @NonNull
    public final Application application;

    @NonNull
    public final AccountsSource accountsRetriever;

    @NonNull
    public final AccountUpdater2 deviceHelper;

    @NonNull
    public final ClientChooser environmentProvider;

    @NonNull
    public final AuthSdkProperties loginProperties;

    @NonNull
    public final AccountOperations2 clientChooser;

    /**
     * Analytics reporter used for every start, cancel, error and success event; unlike the other
     * dependencies it is not final.
     */
    @NonNull
    public EventReporter router;

    /**
     * Current step of the flow. It is written on the UI thread (onActivityResult,
     * onAuthSuccessContinue, startAccountChoice) and by the worker loop, and it must be Parcelable
     * because saveState stores it.
     */
    @NonNull
    public AuthStep state;

    public LoginFlowViewModel(@NonNull EventReporter eventReporter,
                              @NonNull AccountsSource accountsRetriever,
                              @NonNull AccountUpdater2 deviceHelper,
                              @NonNull ClientChooser environmentProvider,
                              @NonNull Application application,
                              @NonNull AuthSdkProperties loginProperties,
                              @NonNull AccountOperations2 clientChooser,
                              @Nullable Bundle savedInstanceState) {
        router = eventReporter;
        this.accountsRetriever = accountsRetriever;
        this.deviceHelper = deviceHelper;
        this.environmentProvider = environmentProvider;
        this.application = application;
        this.loginProperties = loginProperties;
        this.clientChooser = clientChooser;

        // A saved bundle means the model was recreated. The stored step is resumed and the start
        // event is not reported again.
        if (savedInstanceState != null) {
            // The bundle must hold the step written by saveState under the same "state" key.
            state = Preconditions.checkNotNull(savedInstanceState.getParcelable("state"));
        } else {
            Uid initialUid = loginProperties.getSelectedUid();
            // A fresh flow begins from the uid preselected in the SDK properties, which may be
            // null.
            state = new UidStep(initialUid);
            router.reportAuthSdkStarted(loginProperties);
        }

        // Both paths start the processing loop, so a restored step continues where it stopped.
        updateState();
    }

    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 400 is the code used by startAccountChoice and startAccountSelection.
        if (requestCode == 400) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                Bundle extras = data.getExtras();
                // The uid of the account returned by the router becomes a new UidStep, and the
                // loop runs again from there.
                LoginResult loginResult = LoginResult.Companion.fromBundle(extras);
                state = new UidStep(loginResult.getUid());
                updateState();
            } else {
                // On cancel or empty data the current step must be a FailureStep, or this cast
                // throws ClassCastException.
                FailureStep currentFailureStep = (FailureStep) state;
                // A FailureStep that remembers an account and is not a reauth means the user
                // backed out of switching accounts, so the flow returns to that account. For
                // example, FailureStep(uid 42, reauth false) becomes UidStep(42). Any other case
                // resets the whole flow.
                if (currentFailureStep.uid != null && !currentFailureStep.reauth) {
                    state = new UidStep(currentFailureStep.uid);
                    updateState();
                    Logger2.debug("Change account cancelled");
                } else {
                    actions.setValue(new ResetAction());
                    router.reportAccountChoiceCancelled();
                }
            }
        } else if (requestCode == 401) {
            WaitingPaymentAuthState waitingPaymentAuthState = (WaitingPaymentAuthState) state;
            if (resultCode == Activity.RESULT_OK) {
                router.reportPaymentAuthSucceeded();
                // After a successful payment auth, authorization goes on with the saved
                // permissions; on cancel the flow falls back to an AccountStep for the same
                // account.
                state = new SdkAuthStep(waitingPaymentAuthState.getPermissionsResult(), waitingPaymentAuthState.getAccount());
            } else {
                state = new AccountStep(waitingPaymentAuthState.getAccount());
            }
            updateState();
        } else {
            Logger2.reportError(new IllegalStateException("Unknown request or illegal state"));
        }
    }

    @Override
    public void saveState(@NonNull Bundle outState) {
        outState.putParcelable("state", state);
    }

    @NonNull
    public AuthBackendClient getAuthEnvironment() {
        // Both client getters use the primary environment from the login filter; this one returns
        // the backend client, the next returns the frontend client.
        return environmentProvider.getBackendClient(loginProperties.getLoginProperties().getFilter().getPrimaryEnvironment());
    }

    @NonNull
    public FrontendClient getEnvironmentRequest() {
        return environmentProvider.getFrontendClient(loginProperties.getLoginProperties().getFilter().getPrimaryEnvironment());
    }

    @NonNull
    public SingleEventLiveData<IntentRoute> getLoginResult() {
        return intentRequests;
    }

    @NonNull
    public SafeMutableLiveData<Action2> getActions() {
        return actions;
    }

    /**
     * Called when the user accepts the permission screen. Only an SdkDataStep advances, to
     * SdkAuthStep with the same parameters and account, but the accept event is reported in every
     * state.
     */
    @UiThread
    public void onAuthSuccessContinue() {
        if (state instanceof SdkDataStep) {
            SdkDataStep state = (SdkDataStep) this.state;
            this.state = new SdkAuthStep(state.sdkParams, state.account);
            updateState();
        }
        router.reportAuthSdkAccepted(loginProperties.getClientId());
    }

    @UiThread
    public void onCancel() {
        // setValue is used here rather than postValue, so this must run on the main thread.
        actions.setValue(new ResetAction());
        router.reportAuthSdkDeclined(loginProperties.getClientId());
    }

    @UiThread
    public void updateState() {
        // The loop runs off the main thread as a task registered with the view model under key 1.
        addKeyedCanceller(1, Task.executeAsync(() -> processStateLoop()));
    }

    @WorkerThread
    public final void processStateLoop() {
        while (true) {
            // Уведомляем подписчиков о смене аккаунта.
            actions.postValue(new AccountAction(state.getAccount()));

            AuthStep nextState = state.process(this);
            if (nextState == null) {
                return;
            }
            state = nextState;
        }
    }

    public void startAccountChoice(boolean reauth) {
        // For a reauth, the preselected uid, login hint and account name are cleared, so the
        // router opens without any account chosen; otherwise the SDK properties go through
        // unchanged.
        final LoginProperties originalProperties = loginProperties.getLoginProperties();
        LoginProperties properties;
        if (reauth) {
            properties = new LoginProperties.Builder(originalProperties)
                    .selectAccount((PassportUid)null)
                    .setLoginHint(null)
                    .selectAccount((String)null)
                    .build();
        } else {
            properties = originalProperties;
        }
        // Request code 400 sends the router's result back to the first branch of onActivityResult.
        IntentRoute loginResult = new IntentRoute(context -> buildRouterIntent(properties, context), 400);
        intentRequests.postValue(loginResult);
        // Leaving an SdkDataStep becomes a FailureStep holding that account's uid, so a cancelled
        // choice can return to it. The loop is not restarted here; the next run waits for
        // onActivityResult.
        if (state instanceof SdkDataStep) {
            state = new FailureStep(((SdkDataStep) state).account.getUid());
        }
    }

    public static Intent buildRouterIntent(LoginProperties properties, Context context) throws Exception {
        return RouterActivity.createIntent(context, properties);
    }

    /**
     * Reopens the router with this uid selected and relogin forced, under the same code 400 as an
     * account choice.
     */
    public void startAccountSelection(@NonNull Uid uid) {
        IntentRoute loginResult = new IntentRoute(context -> buildAccountIntent(uid, context), 400);
        intentRequests.postValue(loginResult);
    }

    public Intent buildAccountIntent(Uid uid, Context context) throws Exception {
        return RouterActivity.createIntent(context, new LoginProperties.Builder(loginProperties.getLoginProperties()).selectAccount(uid).forceRelogin().build());
    }

    /**
     * Opens the payment-auth web page for the track in the primary environment and the configured
     * theme; its result comes back under code 401.
     */
    public void startPaymentAuth(@NonNull String trackId) {
        IntentRoute loginResult = new IntentRoute(context -> buildWebViewIntent(trackId, context), 401);
        intentRequests.postValue(loginResult);
    }

    public Intent buildWebViewIntent(String trackId, Context context) throws Exception {
        return WebViewActivity.createIntent(
                loginProperties.getLoginProperties().getFilter().getPrimaryEnvironment(),
                context,
                loginProperties.getLoginProperties().getTheme(),
                WebCaseType.PAYMENT_AUTH,
                FrontendWebCase.Companion.createBundle(trackId)
        );
    }

    /**
     * Only postValue is used, so any thread may call this. The exception is mapped once, then
     * published both as a general error event and as an ExceptionAction tied to the account, and
     * finally reported.
     */
    @AnyThread
    public void handleError(@NonNull Exception e, @NonNull MasterAccount account) {
        EventError eventError = errorMapper.exceptionToError(e);
        getEvents().postValue(eventError);
        actions.postValue(new ExceptionAction(eventError, account));
        router.reportAuthSdkError(e);
    }

    /**
     * Publishes the permissions to show for the account and records that the permission screen was
     * shown for this client.
     */
    public void handleLoginResult(@NonNull PermissionsResult tokenResult, @NonNull MasterAccount account) {
        actions.postValue(new LoginResultAction(tokenResult, account));
        router.reportPermissionsShown(loginProperties.getClientId());
    }

    public void handleTokenResult(@NonNull AuthResult tokenResult) {
        // The token's uid must match a known account. If none is found, this throws before
        // anything is reported or posted.
        MasterAccount account = accountsRetriever.bootstrapAndRetrieve().findByUid(tokenResult.getUid());
        if (account == null) {
            throw new IllegalStateException("Token result received, but no account for given uid!");
        }
        router.reportAccountAuthorized(account, true);
        actions.postValue(new TokenResultAction(tokenResult));
    }

    /**
     * Each action applies itself by calling exactly one visitor method with its stored data.
     */
    public interface Action2 {
        void apply(@NonNull ActionVisitor visitor);
    }

    public static class ExceptionAction implements Action2 {

        @NonNull
        public final EventError exception;

        @NonNull
        public final MasterAccount account;

        public ExceptionAction(@NonNull EventError exception, @NonNull MasterAccount account) {
            this.exception = exception;
            this.account = account;
        }

        @Override
        public void apply(@NonNull ActionVisitor visitor) {
            visitor.onException(exception, account);
        }
    }

    public static class LoginResultAction implements Action2 {

        /**
         * Holds the PermissionsResult passed as tokenResult, despite its name.
         */
        @NonNull
        public final PermissionsResult errorAccount;

        @NonNull
        public final MasterAccount account;

        public LoginResultAction(@NonNull PermissionsResult tokenResult, @NonNull MasterAccount account) {
            this.errorAccount = tokenResult;
            this.account = account;
        }

        @Override
        public void apply(@NonNull ActionVisitor visitor) {
            visitor.onLoginResult(errorAccount, account);
        }
    }

    public static class TokenResultAction implements Action2 {

        @NonNull
        public final AuthResult tokenResult;

        public TokenResultAction(@NonNull AuthResult tokenResult) {
            this.tokenResult = tokenResult;
        }

        @Override
        public void apply(@NonNull ActionVisitor visitor) {
            visitor.onToken(tokenResult);
        }
    }

    /**
     * Tells the visitor to drop the flow; posted on user cancel and when the account choice is
     * cancelled with nothing to return to.
     */
    public static class ResetAction implements Action2 {
        @Override
        public void apply(@NonNull ActionVisitor visitor) {
            visitor.onReset();
        }
    }

    public static class AccountAction implements Action2 {

        /**
         * Null means no account is selected yet, as in the initial value of actions.
         */
        @Nullable
        public final MasterAccount account;

        public AccountAction(@Nullable MasterAccount account) {
            this.account = account;
        }

        @Override
        public void apply(@NonNull ActionVisitor visitor) {
            visitor.onAccount(account);
        }
    }
}
